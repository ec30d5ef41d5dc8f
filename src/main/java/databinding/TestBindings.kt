/*
 * Each binding inflates its own layout in its constructor and then finds its views, so building
 * one always makes a fresh view tree. The fields are @JvmField so Java code reads them directly.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.tornevo.core.R

/**
 * Uses parent for its context and layout params without attaching, so the caller adds the view.
 */
private fun inflate(parent: ViewGroup, layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)

/** Binding of layout item_test_series. */
class TestSeriesItemBinding(parent: ViewGroup) {
    @JvmField val rootView = inflate(parent, R.layout.item_test_series) as LinearLayout
    @JvmField val title: TextView = rootView.findViewById(R.id.title)
    @JvmField val buyNow: Button = rootView.findViewById(R.id.buy_now)
}

/** Binding of layout item_test_title. */
class TestTitleItemBinding(parent: ViewGroup) {
    /**
     * The root is named rlHeading and cast to LinearLayout; any other root type in the layout
     * throws ClassCastException.
     */
    @JvmField val rlHeading = inflate(parent, R.layout.item_test_title) as LinearLayout
    @JvmField val title: TextView = rlHeading.findViewById(R.id.title)
}

/** Binding of layout item_test_title_card. */
class TestTitleCardBinding(parent: ViewGroup) {
    @JvmField val mcParent = inflate(parent, R.layout.item_test_title_card) as MaterialCardView
    @JvmField val title: TextView = mcParent.findViewById(R.id.title)
}

/** Binding of layout fragment_broker_purchase. */
class BrokerPurchaseBinding(inflater: LayoutInflater, parent: ViewGroup?) {
    /**
     * Unlike the others, this takes an inflater and a nullable parent, as BrokerPurchaseFragment's
     * onCreateView supplies them.
     */
    @JvmField val rootView = inflater.inflate(R.layout.fragment_broker_purchase, parent, false) as LinearLayout
    @JvmField val brokerIdInput: EditText = rootView.findViewById(R.id.broker_id_input)
    @JvmField val submitButton: Button = rootView.findViewById(R.id.submit_button)
}
