/*
 * Keeps the signed-in user's session values as strings in the app preferences, one key per value,
 * and wipes them all in one edit.
 */
package session

import android.content.Context
import com.tornevo.core.utils.AppUtils

/** The signed-in user's session, kept in the app preferences. */
class LoginManager(context: Context) {
    private val prefs = AppUtils.getPreferences(context)
    private val keys = listOf("token", "userId", "email", "name", "phone", "username", "cd", "state", "reportUrl")

    /**
     * A key that was never written reads as null.
     */
    private fun read(key: String) = prefs.getString(key, null)
    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    private fun write(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Removes only the listed keys, so other app preferences survive; a session key added to a
     * setter must also be added to keys, or clear will leave it behind.
     */
    fun clear() = prefs.edit().apply { keys.forEach { remove(it) } }.apply()

    fun getUserId() = read("userId")
    fun setToken(value: String?) = write("token", value)
    fun setUserId(value: String?) = write("userId", value)
    fun setEmail(value: String?) = write("email", value)
    fun setName(value: String?) = write("name", value)
    fun setPhone(value: String?) = write("phone", value)
    fun setUsername(value: String?) = write("username", value)
    fun setCd(value: String?) = write("cd", value)
    fun setState(value: String?) = write("state", value)
    fun setReportUrl(value: String?) = write("reportUrl", value)
}
