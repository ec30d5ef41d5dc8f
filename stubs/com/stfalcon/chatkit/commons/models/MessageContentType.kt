// Stand-in for ChatKit's message content types (com.github.stfalcon:chatkit, not served here).
package com.stfalcon.chatkit.commons.models

interface MessageContentType : IMessage {
    /** A message that shows an image. */
    interface Image : IMessage {
        fun getImageUrl(): String?
    }
}
