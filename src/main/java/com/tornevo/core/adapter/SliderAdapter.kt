/*
 * Feeds the image slider one text tile per banner, inflated from item_slider and showing the
 * banner's title.
 */
package com.tornevo.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.smarteist.autoimageslider.SliderViewAdapter
import com.tornevo.core.R
import com.tornevo.core.model.SliderModel

/** Banners of the image slider. */
class SliderAdapter(private val context: Context?, private val items: List<SliderModel>?, private val isCourseSlider: Boolean) :
    SliderViewAdapter<SliderAdapter.Holder>() {

    class Holder(val text: TextView) : SliderViewAdapter.ViewHolder(text)

    /**
     * A null list counts as zero banners, so no position is bound.
     */
    override fun getCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false) as TextView)

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        // This is reached only for positions below getCount, which is above zero only when items
        // is non-null, so the assertion holds.
        viewHolder.text.text = items!![position].title
    }
}
