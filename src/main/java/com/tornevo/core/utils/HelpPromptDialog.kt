package com.tornevo.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Button
import com.tornevo.core.R
import com.tornevo.core.adapter.ClickActionListener

/** Offers help; its button opens the help screen, from the activity when one is given. */
class HelpPromptDialog(context: Context, activity: Activity?) : Dialog(context) {
    init {
        setTitle(R.string.help_prompt)
        setContentView(Button(context).apply {
            setText(R.string.help_button)
            setOnClickListener(ClickActionListener(this@HelpPromptDialog, activity, context, 8))
        })
    }
}
