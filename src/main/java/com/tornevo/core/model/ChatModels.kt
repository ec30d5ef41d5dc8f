package com.tornevo.core.model

import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import java.util.Date

/** One entry of the admin chat as the chat database keeps it; userFlag "0" marks a chat message. */
class AdminUserChatModel(
    var userId: String? = null,
    var userName: String? = null,
    var userComment: String? = null,
    var userFlag: String? = null,
    var postedAt: Long? = null,
    var userEmail: String? = null,
    var userPhone: String? = null,
    var readStatus: String? = null,
    var image: String? = null,
    var type: String? = null,
    var url: String? = null,
) {
    override fun toString() = "AdminUserChatModel($userId, $userName, $userComment, $postedAt, $readStatus)"
}

/** Author of a chat message. */
class ChatUser(private val userId: String?, private val userName: String?, private val avatarUrl: String) : IUser {
    override fun getId() = userId
    override fun getName() = userName
    override fun getAvatar() = avatarUrl
}

/** A chat message as the chat list shows it. */
class AUUIChatModel(
    val userId: String?,
    val userName: String?,
    val userComment: String?,
    val userFlag: String?,
    val postedAt: Long,
    private val author: ChatUser,
    val userEmail: String?,
    val userPhone: String?,
    val readStatus: String?,
    val image: String?,
    val type: String?,
    val url: String?,
) : IMessage {
    override fun getId() = "$userId-$postedAt"
    override fun getText() = userComment
    override fun getUser() = author
    override fun getCreatedAt() = Date(postedAt)
}
