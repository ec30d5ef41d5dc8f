// Stand-in for ChatKit's MessageHolders (com.github.stfalcon:chatkit, not served here): the holder
// class, layout and payload that show other users' text and image messages in MessagesListAdapter.
package com.stfalcon.chatkit.messages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage

class MessageHolders {
    internal var incomingText: Config? = null
    internal var incomingImage: Config? = null

    internal class Config(val holder: Class<out BaseMessageViewHolder<*>>, val layout: Int, val payload: Any?)

    fun setIncomingTextConfig(holder: Class<out BaseMessageViewHolder<*>>, layout: Int, payload: Any?) =
        apply { incomingText = Config(holder, layout, payload) }

    fun setIncomingImageConfig(holder: Class<out BaseMessageViewHolder<*>>, layout: Int, payload: Any?) =
        apply { incomingImage = Config(holder, layout, payload) }

    /** A message row made from a holder class with the (View, payload) constructor. */
    abstract class BaseMessageViewHolder<MESSAGE : IMessage>(itemView: View, @JvmField val payload: Any?) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun onBind(message: MESSAGE)
    }
}
