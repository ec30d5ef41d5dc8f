/*
 * Shared string constants for Paytm payment requests: merchant, channel and website identifiers,
 * server type, and URL templates that callers complete with String.format or by appending an order
 * ID.
 */
package com.tornevo.core.utils;

public interface Const {
    String API_CHANNELID = "WAP";
    /**
     * The three %s slots take the merchant ID, order ID and server type, in that order.
     */
    String API_FINAL_TRANSACTION_FOR_PAYTM = "https://payments-api.example/Paytm/TxnStatus.php?MID=%s&ORDERID=%s&SERVER=%s";
    String API_GET_CHECKSUM_FOR_PAYTM = "https://payments-api.example/Paytm/generateChecksum.php?SERVER=%s";
    String API_INDUSTRYTYPE_ID = "Retail";
    String API_PAYTM_MID = "YOUR_PAYTM_MID";
    String API_PAYTM_WEBSITE = "DEFAULT";
    String API_SERVER_TYPE = "LIVE";
    /**
     * Ends with ORDER_ID= so the order ID is concatenated directly after it.
     */
    String API_CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    String CALLBACKURL = API_CALLBACK_URL;
    String CALLBACK_URL = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";
    String CHANNELID = "WAP";
    String CHANNEL_ID = CHANNELID;
    String INDUSTRYTYPE_ID = "Retail";
    String INDUSTRY_TYPE_ID = "Retail102";
    String M_ID = "YOUR_MERCHANT_ID";
    String PAYTM_MID = API_PAYTM_MID;
    String PAYTM_WEBSITE = "DEFAULT";
    String SERVER_TYPE = "LIVE";
    String WEBSITE = "WEBSTAGING";
}
