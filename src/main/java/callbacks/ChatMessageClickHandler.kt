package callbacks

import android.view.View
import com.tornevo.core.model.AUUIChatModel

/** Told when a chat message is tapped. */
interface ChatMessageClickHandler {
    fun onMessageClicked(itemView: View, message: AUUIChatModel)
}
