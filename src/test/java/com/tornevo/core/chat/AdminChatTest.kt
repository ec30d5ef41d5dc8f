/*
 * Robolectric tests of AdminUserChatActivity over the in-memory FirebaseDatabase. Before each
 * test, signIn empties the "admin_chat" and "admin_chat_users" trees and stores "u1" as the
 * signed-in user. Each test then seeds entries under admin_chat/u1 through entry() and opens the
 * screen with open(). It reads back what the screen wrote with value(), which only returns after
 * the main looper has delivered the posted listener call.
 */
package com.tornevo.core.chat

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.tornevo.core.activity.AdminUserChatActivity
import com.tornevo.core.model.AdminUserChatModel
import com.tornevo.core.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The admin chat screen over the chat database stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdminChatTest {
    /**
     * One tree serves the whole process, so values written by an earlier test stay until signIn
     * clears them.
     */
    private val database = FirebaseDatabase.getInstance()
    private val prefs = AppUtils.getPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() {
        // Writing null removes the node, so each test starts with no chat entries and no user
        // summary.
        database.getReference("admin_chat").setValue(null)
        database.getReference("admin_chat_users").setValue(null)
        // "u1" matches the admin_chat/u1 path that entry() writes to, which these tests expect the
        // screen to read.
        prefs.edit().putString("userId", "u1").apply()
    }

    /**
     * userId is the author ("u1" for the user's own entries, "admin" otherwise), flag "0" marks a
     * chat message in these tests, and every entry starts with readStatus "0"; the model reaches
     * the tree as plain maps through Gson.
     */
    private fun entry(key: String, userId: String, flag: String, at: Long) =
        database.getReference("admin_chat/u1/$key").setValue(
            AdminUserChatModel(userId, "name-$userId", "text $key", flag, at, readStatus = "0"))

    private fun open(): RecyclerView {
        val activity = Robolectric.buildActivity(AdminUserChatActivity::class.java).setup().get()
        // The database posts its listener calls to the main looper, so idling it lets the screen
        // receive its data before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The list is expected to be the first and only child of the content view.
        return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    }

    /** The value at the path, as a listener hears it. */
    private fun value(path: String): String? {
        // Stays null when nothing is stored at the path, because a snapshot of a null value gives
        // null.
        var found: String? = null
        val ref = database.getReference(path)
        // Adding the listener posts one call with the current value; idling runs it, and removing
        // the listener stops later writes from calling it again.
        val listener = ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                found = snapshot.getValue(String::class.java)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        ref.removeEventListener(listener)
        return found
    }

    @Test
    fun showsChatMessagesAndMarksTheAdminsRead() {
        // k1 is the user's own chat entry, k2 the admin's chat entry and k3 an admin entry with
        // flag "1": two rows are shown, and only k2 is marked read.
        entry("k1", "u1", "0", 1000)
        entry("k2", "admin", "0", 2000)
        entry("k3", "admin", "1", 3000)
        val list = open()
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("1", value("admin_chat/u1/k2/readStatus"))
        assertEquals("own entries stay unread", "0", value("admin_chat/u1/k1/readStatus"))
        assertEquals("entries that are not chat stay unread", "0", value("admin_chat/u1/k3/readStatus"))
        assertEquals("1", value("admin_chat_users/u1/readStatus"))
        assertEquals("0", value("admin_chat_users/u1/isNew"))
    }

    @Test
    fun noChatMessagesClearsTheFirstMessageFlag() {
        // getBoolean defaults to true below, so only a stored false passes the check.
        prefs.edit().putBoolean("HELP_FIRST_MESSAGE", true).apply()
        entry("k1", "admin", "1", 1000)
        assertEquals(0, open().adapter!!.itemCount)
        assertFalse(prefs.getBoolean("HELP_FIRST_MESSAGE", true))
    }

    @Test
    fun aUserWithoutChatIsEnteredAsNew() {
        open()
        assertEquals("1", value("admin_chat_users/u1/isNew"))
    }
}
