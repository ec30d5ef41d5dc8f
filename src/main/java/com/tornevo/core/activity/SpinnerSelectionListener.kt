package com.tornevo.core.activity

import android.content.Context
import android.view.View
import android.widget.AdapterView

/** Selection listener of a sign-up spinner (kind 1: info1); the pick is read when the form is sent. */
class SpinnerSelectionListener(host: Context, kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
