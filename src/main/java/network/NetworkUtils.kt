/*
 * Reports whether the device's active network is connected, using the deprecated NetworkInfo API.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity of the device. */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the safe call yields null, and == true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
