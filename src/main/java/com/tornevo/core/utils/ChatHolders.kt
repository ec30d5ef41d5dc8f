package com.tornevo.core.utils

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.RoundedImageView
import com.tornevo.core.R
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.adapter.ClickActionListener
import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.model.AdapterFolderCourseChatModel

/** An admin-chat message from the admin; a tap goes to the payload, a callbacks.ChatMessageClickHandler. */
class AdminChatIncomingMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseMessageViewHolder<AUUIChatModel>(itemView, payload) {
    override fun onBind(message: AUUIChatModel) {
        (itemView as TextView).text = message.getText()
        itemView.setOnClickListener(ClickActionListener(payload, this, message, 6))
    }

    companion object {
        /** The list's view type of these rows: their layout. */
        const val VIEW_TYPE = R.layout.item_row
    }
}

/** A folder-course chat image from another user; a live video shows a play button that opens its stream. */
class CustomIncomingImageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.BaseMessageViewHolder<AdapterFolderCourseChatModel>(itemView, payload) {
    private val image: RoundedImageView = itemView.findViewById(R.id.image)
    private val playButton: Button = itemView.findViewById(R.id.play_button)

    override fun onBind(message: AdapterFolderCourseChatModel) {
        val live = message.type == "live_video" && !AppUtils.isNullOrEmpty(message.streamStatus)
        playButton.visibility = if (live) View.VISIBLE else View.GONE
        playButton.setOnClickListener {
            it.context.startActivity(Intent(it.context, StreamingActivity::class.java).putExtra("url", message.url))
        }
        image.setOnClickListener(ClickActionListener(message, playButton, image, 7))
    }

    companion object {
        /** The list's view type of these rows: their layout. */
        const val VIEW_TYPE = R.layout.item_incoming_image
    }
}
