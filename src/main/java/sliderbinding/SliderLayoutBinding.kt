/*
 * Binds a slider_layout view whose root is a RelativeLayout that holds the card slider pager.
 */
package sliderbinding

import android.view.View
import android.widget.RelativeLayout
import com.github.islamkhsh.CardSliderViewPager
import com.tornevo.core.R

/** Binding of layout slider_layout. */
class SliderLayoutBinding(val root: RelativeLayout, val cardSliderViewPager: CardSliderViewPager) {
    companion object {
        /**
         * Throws ClassCastException when view is not a RelativeLayout.
         */
        @JvmStatic
        fun bind(view: View) = SliderLayoutBinding(view as RelativeLayout, view.findViewById(R.id.card_slider_view_pager))
    }
}
