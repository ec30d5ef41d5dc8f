package com.tornevo.core.activity

import android.widget.EditText

/** Checks a form field's raw content for markup and script characters, which the app refuses. */
object InputFieldChecks {
    private val refused = Regex("[<>{}\\\\]")

    @JvmStatic
    fun hasInvalidInput(field: EditText) = refused.containsMatchIn(field.text)
}
