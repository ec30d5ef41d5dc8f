package com.tornevo.core.activity

import android.content.Context
import android.widget.Toast

/** Shows a string resource as a toast. */
object ActivityMessageHelper {
    @JvmStatic
    fun showMessage(context: Context, resId: Int, resources: Context, duration: Int) =
        Toast.makeText(context, resources.getString(resId), duration).show()
}

/** What a player reports its failures as. */
interface PlayerErrorHandler
