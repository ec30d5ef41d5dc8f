/*
 * Lists study-pass stacks as item_stack text rows. Pages are appended through addItems. A null
 * entry placed in the public items list shows the loading string in place of a title.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.StudyPassDataModel

/** The study-pass stacks, one row each; a null item is the loading row of the next page. */
class StudyPassTeachersAdapter(private val activity: MainActivity, private val isHorizontal: Boolean) :
    RecyclerView.Adapter<StudyPassTeachersAdapter.Holder>() {
    val items = ArrayList<StudyPassDataModel?>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun addItems(list: ArrayList<StudyPassDataModel>) {
        // Only the new range is reported, so rows already shown keep their state. For example, 10
        // rows plus a page of 5 notifies start 10 and count 5, which is positions 10 to 14.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_stack, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position]?.title ?: activity.getString(R.string.loading)
    }
}
