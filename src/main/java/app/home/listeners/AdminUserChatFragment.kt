/*
 * Shows the user's chat with the admin as a list built in code, with incoming messages drawn by a
 * holder that is handed this fragment. onCreateView must run before onViewCreated, because it sets
 * the lateinit adapter. onViewCreated then asks the view model to observe the chat count and the
 * chat. A tap arrives in onMessageClicked.
 */
package app.home.listeners

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ChatMessageClickHandler
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.tornevo.core.activity.FullImageViewActivity
import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.AdminUserChatViewModel
import session.LoginManager

/** The user's chat with the admin; a tapped admin message opens its image, else its link. */
class AdminUserChatFragment : Fragment(), ChatMessageClickHandler {
    /**
     * Scoped to this fragment, unlike the activity-wide model of BaseFragment.
     */
    val adminUserChatViewModel by lazy { ViewModelProvider(this).get(AdminUserChatViewModel::class.java) }
    /**
     * requireContext throws if first read before the fragment is attached.
     */
    val loginManager by lazy { LoginManager(requireContext()) }
    /**
     * The getter fetches the preferences anew on each read.
     */
    val sharedPreferences: SharedPreferences get() = AppUtils.getPreferences(requireContext())
    lateinit var adapter: MessagesListAdapter<AUUIChatModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This fragment goes in as the holder payload: it is the ChatMessageClickHandler for taps.
        val holders = MessageHolders().setIncomingTextConfig(
            AdminChatIncomingMessageViewHolder::class.java, AdminChatIncomingMessageViewHolder.VIEW_TYPE, this)
        // Messages whose sender id equals the user's id are shown as outgoing, all others as
        // incoming.
        adapter = MessagesListAdapter(loginManager.getUserId(), holders)
        return RecyclerView(requireContext()).also {
            // reverseLayout true puts position 0 at the bottom, where the newest message goes.
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
            it.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 0 marks the count observer and 1 the chat observer.
        adminUserChatViewModel.observeChatCount(ChatCallbacks(this, 0))
        adminUserChatViewModel.observeChat(ChatCallbacks(this, 1))
    }

    override fun onMessageClicked(itemView: View, message: AUUIChatModel) {
        // With no image, the message's link opens, and a null url is passed as "".
        if (AppUtils.isNullOrEmpty(message.image)) return AppUtils.openUrl(itemView.context, message.url ?: "")
        itemView.context.startActivity(android.content.Intent(itemView.context, FullImageViewActivity::class.java).putExtra("image", message.image))
    }
}
