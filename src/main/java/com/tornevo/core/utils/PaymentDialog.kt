package com.tornevo.core.utils

import android.app.Dialog
import android.content.Context
import com.tornevo.core.adapter.ClickActionListener
import com.tornevo.core.model.DialogPaymentModel
import com.tornevo.core.model.PaymentDetailsModel
import layouts.PaymentDialogBinding

/** The payment of an item: its price, the coupon and the amount to pay; it opens with no coupon applied. */
class PaymentDialog(context: Context, payment: DialogPaymentModel) : Dialog(context) {
    val binding = PaymentDialogBinding(layoutInflater)

    init {
        setContentView(binding.root)
        val removeCoupon = ClickActionListener(binding, PaymentDetailsModel(), payment, 18)
        binding.removeCouponButton.setOnClickListener(removeCoupon)
        removeCoupon.onClick(binding.removeCouponButton)
    }
}
