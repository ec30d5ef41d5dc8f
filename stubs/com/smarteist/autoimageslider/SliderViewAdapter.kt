// Stand-in for com.github.smarteist:autoimageslider's SliderViewAdapter (not served here).
package com.smarteist.autoimageslider

import android.view.View
import android.view.ViewGroup

/**
 * Unlike the library's SliderViewAdapter, this stub is no PagerAdapter.
 */
abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> {
    open class ViewHolder(val itemView: View)

    abstract fun getCount(): Int
    abstract fun onCreateViewHolder(parent: ViewGroup): VH
    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    internal fun viewAt(parent: ViewGroup, position: Int): View =
        onCreateViewHolder(parent).also { onBindViewHolder(it, position) }.itemView
}
