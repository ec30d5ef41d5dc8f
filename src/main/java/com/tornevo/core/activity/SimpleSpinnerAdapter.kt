package com.tornevo.core.activity

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner of text rows; kind is the caller's style number (0 info1, 1 states), alike here. */
class SimpleSpinnerAdapter(context: Context, items: List<String>, kind: Int) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items)
