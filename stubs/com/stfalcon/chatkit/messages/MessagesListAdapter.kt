// Stand-in for ChatKit's MessagesListAdapter (com.github.stfalcon:chatkit, not served here): the
// messages of a RecyclerView, newest first, each row the author's name and the text; the sender's
// own messages stand at the end of their row. Other users' messages use the holders' configs, when
// given: an image message the image config, any other the text config.
package com.stfalcon.chatkit.messages

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType

open class MessagesListAdapter<MESSAGE : IMessage>(private val senderId: String?, private val holders: MessageHolders? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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

    private fun config(message: MESSAGE) = when {
        holders == null || message.getUser().getId() == senderId -> null
        message is MessageContentType.Image && message.getImageUrl() != null -> holders.incomingImage
        else -> holders.incomingText
    }

    /** The layout of the row's config, 0 for a plain row. */
    override fun getItemViewType(position: Int) = config(items[position])?.layout ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val config = listOfNotNull(holders?.incomingText, holders?.incomingImage).firstOrNull { it.layout == viewType }
            ?: return Holder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        val view = LayoutInflater.from(parent.context).inflate(config.layout, parent, false)
        return config.holder.getConstructor(View::class.java, Any::class.java).newInstance(view, config.payload)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = items[position]
        if (holder is MessageHolders.BaseMessageViewHolder<*>) return (holder as MessageHolders.BaseMessageViewHolder<MESSAGE>).onBind(message)
        holder as Holder
        holder.text.text = message.getUser().getName() + ": " + message.getText()
        holder.text.gravity = if (message.getUser().getId() == senderId) Gravity.END else Gravity.START
    }
}
