package security

import android.content.Context
import java.io.File

/** Whether the device is unsafe for paid videos: a rooted one, with an su binary on the system path. */
object DeviceCheck {
    @JvmStatic
    fun isUnsafe(context: Context) = listOf("/system/bin/su", "/system/xbin/su").any { File(it).exists() }
}
