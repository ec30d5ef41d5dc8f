package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.tornevo.core.Appx
import session.LoginManager

/**
 * The signed-in user's chat with the admin in the chat database: admin_chat/<userId> holds the
 * entries by key, admin_chat_users/<userId> the user as the admin's list shows it.
 */
class AdminUserChatViewModel : ViewModel() {
    private val loginManager = LoginManager(Appx.instance)
    private val database = FirebaseDatabase.getInstance()
    private val chat get() = database.getReference("admin_chat").child(loginManager.getUserId()!!)
    private val chatUser get() = database.getReference("admin_chat_users").child(loginManager.getUserId()!!)

    private val listeners = ArrayList<ValueEventListener>()

    /** Hands on the number of entries in the chat, now and after each change. */
    fun observeChatCount(callback: (Long?) -> Unit) = observe { callback(it.childrenCount) }

    /** Hands on the chat entries, now and after each change. */
    fun observeChat(callback: (DataSnapshot) -> Unit) = observe(callback)

    private fun observe(callback: (DataSnapshot) -> Unit) {
        listeners += chat.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) = callback(snapshot)
        })
    }

    override fun onCleared() = listeners.forEach { chat.removeEventListener(it) }

    /** Enters the user in the admin's list; a user with no chat yet is marked new. */
    fun initializeUser(isNew: Boolean) {
        chatUser.child("userId").setValue(loginManager.getUserId())
        chatUser.child("isNew").setValue(if (isNew) "1" else "0")
    }

    /** Tells the admin's list that the user has read the admin's messages. */
    fun setReadStatus() = chatUser.child("readStatus").setValue("1")

    /** Marks the entry under this key read. */
    fun updateReadStatus(key: String?) = chat.child(key!!).child("readStatus").setValue("1")
}
