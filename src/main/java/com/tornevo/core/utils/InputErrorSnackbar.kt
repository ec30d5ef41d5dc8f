package com.tornevo.core.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.tornevo.core.R

/** The snackbar for a form field with characters the app refuses. */
object InputErrorSnackbar {
    @JvmStatic
    fun show(root: View) = Snackbar.make(root, R.string.invalid_input, Snackbar.LENGTH_SHORT).show()
}
