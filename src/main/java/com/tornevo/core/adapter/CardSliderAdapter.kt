/*
 * Shows each slider banner's title. bindVH is the library's bind hook.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.model.SliderModel

/** Banners of the card slider. */
class CardSliderAdapter(private val items: List<SliderModel>) :
    com.github.islamkhsh.CardSliderAdapter<CardSliderAdapter.Holder>() {

    /**
     * The item_slider root must be a TextView, or the cast in onCreateViewHolder throws.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_slider, parent, false) as TextView)

    override fun bindVH(holder: Holder, position: Int) {
        holder.text.text = items[position].title
    }
}
