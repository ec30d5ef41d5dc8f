package com.tornevo.core

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.tornevo.core.utils.AppUtils
import network.ApiClient
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The API stand-in on a free port, with the app's base URL setting pointed at it. */
object TestApi {
    fun start(): ApiServer {
        val server = ApiServer.start(0)
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("API_BASE_URL", "http://127.0.0.1:${server.port()}/").apply()
        return server
    }

    /** Waits for the requests made so far and runs their answers on the main thread, while new ones follow. */
    fun flush() = repeat(4) {
        ApiClient.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The row at [i] of the list, laid out as a screen would. */
fun RecyclerView.row(i: Int): View {
    measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(3000, EXACTLY))
    layout(0, 0, 1000, 3000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}
