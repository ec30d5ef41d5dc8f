// Stand-in for ChatKit's MessagesListAdapter (com.github.stfalcon:chatkit, not served here): the
// messages of a RecyclerView, newest first, each row the author's name and the text; the sender's
// own messages stand at the end of their row.
package com.stfalcon.chatkit.messages

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage

open class MessagesListAdapter<MESSAGE : IMessage>(private val senderId: String?) :
    RecyclerView.Adapter<MessagesListAdapter.Holder>() {
    val items = ArrayList<MESSAGE>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Adds older messages after the ones shown; reverse when they come oldest first. */
    fun addToEnd(messages: List<MESSAGE>, reverse: Boolean) {
        val start = items.size
        items.addAll(if (reverse) messages.reversed() else messages)
        notifyItemRangeInserted(start, messages.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position]
        holder.text.text = message.getUser().getName() + ": " + message.getText()
        holder.text.gravity = if (message.getUser().getId() == senderId) Gravity.END else Gravity.START
    }
}
