/*
 * Handles two kinds of chat database results for the admin chat fragment, chosen by kind. Kind 0
 * takes a count and tells the view model whether the user is new. Any other kind takes a snapshot
 * of chat entries and keeps those whose userFlag is "0". It marks other users' kept entries as
 * read through the view model, then replaces the adapter's contents with display models built from
 * the kept entries.
 */
package app.home.listeners

import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.model.AdminUserChatModel
import com.tornevo.core.model.ChatUser
import com.tornevo.core.utils.AppUtils
import com.google.firebase.database.DataSnapshot
import logging.LogUtil

class ChatCallbacks(
    val owner: AdminUserChatFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null count is treated as not zero, so initializeUser gets false for null as
                // well as for any non-zero count.
                val count = value as Long?
                owner.adminUserChatViewModel.initializeUser(count != null && count == 0L)
            }
            else -> {
                value as DataSnapshot
                val filteredList = ArrayList<AdminUserChatModel>()
                for (data in value.children) {
                    // The non-null assertion throws if a child maps to null; postedAt is later
                    // cast to Long and throws for any other type.
                    val user: AdminUserChatModel = data.getValue(
                        AdminUserChatModel::class.java
                    )!!
                    if (user.userFlag != null && user.userFlag.equals("0", true)) {
                        // Entries from the logged-in user are kept but are not marked read.
                        if (user.userId != owner.loginManager.getUserId()) {
                            user.readStatus = "1"
                            val snapshot = data.ref
                            LogUtil.log(snapshot.key)
                            owner.adminUserChatViewModel.setReadStatus()
                            owner.adminUserChatViewModel.updateReadStatus(snapshot.key)
                        }
                        filteredList.add(user)
                    }
                }

                // When nothing is kept, including an empty snapshot, HELP_FIRST_MESSAGE is cleared
                // and the adapter is left untouched.
                if(filteredList.isEmpty()){
                    owner.sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply()
                }

                if (!AppUtils.isListEmpty(filteredList)) {
                    LogUtil.log(filteredList.toString())
                    owner.adapter.clear()
                    val models: MutableList<AUUIChatModel> = ArrayList()
                    for (model in filteredList) {
                        val chatUser = ChatUser(model.userId, model.userName, "")
                        models.add(
                            AUUIChatModel(
                                model.userId, model.userName, model.userComment,
                                model.userFlag, model.postedAt as Long, chatUser,
                                model.userEmail, model.userPhone, model.readStatus,
                                model.image, model.type, model.url
                            )
                        )
                    }
                    owner.adapter.addToEnd(models, true)
                }
            }
        }
    }
}
