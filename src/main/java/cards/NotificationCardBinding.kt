/*
 * Inflates a notification card for a given parent without attaching it.
 */
package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tornevo.core.R

/** Binding of layout item_notification_card. */
class NotificationCardBinding(parent: ViewGroup) {
    /**
     * The layout's root must be a CardView, or the cast throws.
     */
    @JvmField val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_card, parent, false) as CardView
    @JvmField val title: TextView = rootView.findViewById(R.id.title)
}
