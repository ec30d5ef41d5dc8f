/*
 * Shows each marketing notification as a card with its title. The card's click handler gets the
 * item, the card's binding, this adapter with its openFolderExplore flag, and action code 5.
 */
package com.tornevo.core.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cards.NotificationCardBinding
import com.tornevo.core.model.MarketingNotification

/** Marketing cards; a tap opens what the card sells. openFolderExplore: folder courses open their explore screen. */
class MarketingNotificationAdapter(private val items: List<MarketingNotification>, @JvmField val openFolderExplore: Boolean) :
    RecyclerView.Adapter<MarketingNotificationAdapter.Holder>() {
    class Holder(val binding: NotificationCardBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(NotificationCardBinding(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.title.text = items[position].title
        // A new handler is made on every bind, so a recycled holder carries the item now at its
        // position and not the one it showed before.
        holder.binding.rootView.setOnClickListener(ClickActionListener(items[position], holder.binding, this, 5))
    }
}
