package com.tornevo.core.model

import com.stfalcon.chatkit.commons.models.MessageContentType
import java.io.Serializable
import java.util.Date

/** A course, as handed to the course and order screens. */
class CourseModel(val id: String?, val title: String?) : Serializable

/** What a purchase through a broker sends: the course and the broker's id. */
class BrokerBodyModel(val itemId: String?, var brokerId: String? = null)

/** What is sold. */
enum class PurchaseType { Course, FolderCourse, TestSeries }

/** A marketing card: something to buy, by type and id. */
class MarketingNotification(val id: String?, val title: String?, val type: PurchaseType?)

/** What the payment dialog offers: the item and its prices. */
class DialogPaymentModel(
    val title: String?,
    val price: String?,
    val extendedValidityPrice: String?,
    val isTestPassSelected: Int,
    val enableInternationalPrice: String?,
    val folderWiseCourse: String?,
    val currency: String?,
)

/** The payment as the dialog last computed it. */
class PaymentDetailsModel {
    var title: String? = null
    var amount = 0.0
    var currency: String? = null
    var testPassSelected = 0
    var folderWiseCourse: String? = null
}

/** A message of a folder-course chat: text, an image, or a live video with its stream status. */
class AdapterFolderCourseChatModel(
    private val messageId: String?,
    private val author: ChatUser,
    private val text: String?,
    private val postedAt: Long,
    val image: String?,
    val type: String?,
    val streamStatus: String?,
    val url: String?,
) : MessageContentType.Image {
    override fun getId() = messageId
    override fun getText() = text
    override fun getUser() = author
    override fun getCreatedAt() = Date(postedAt)
    override fun getImageUrl() = image
}
