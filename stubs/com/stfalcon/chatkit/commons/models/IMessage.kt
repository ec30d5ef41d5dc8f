// Stand-in for ChatKit's message and author models (com.github.stfalcon:chatkit, not served here).
package com.stfalcon.chatkit.commons.models

import java.util.Date

interface IMessage {
    fun getId(): String?
    fun getText(): String?
    fun getUser(): IUser
    fun getCreatedAt(): Date
}

interface IUser {
    fun getId(): String?
    fun getName(): String?
    fun getAvatar(): String?
}
