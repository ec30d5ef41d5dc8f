package logging

import android.util.Log

/** Debug log of the app. */
object LogUtil {
    @JvmStatic
    fun log(vararg parts: Any?) {
        Log.d("Tornevo", parts.joinToString(" "))
    }
}
