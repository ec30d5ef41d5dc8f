/*
 * Hand-written view bindings: each inflates one layout and looks up its child views by id once,
 * when it is constructed. The fields are @JvmField so Java callers read them as plain fields.
 * Kotlin runs property initializers in declaration order, so root must stay the first field,
 * because every lookup below reads it. A missing id fails with a NullPointerException at
 * construction, because the platform-typed result is stored in a non-null field.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tornevo.core.R

/** Binding of layout fragment_course_detail. */
class CourseDetailBinding(inflater: LayoutInflater, parent: ViewGroup?) {
    /**
     * Inflated with attachToRoot false, so onCreateView can return root and the fragment manager
     * attaches it to the container.
     */
    @JvmField val root: View = inflater.inflate(R.layout.fragment_course_detail, parent, false)
    @JvmField val requestAccessButton: Button = root.findViewById(R.id.request_access_button)
    @JvmField val buyButton: Button = root.findViewById(R.id.buy_button)
}

/** Binding of layout dialog_payment. */
class PaymentDialogBinding(inflater: LayoutInflater) {
    /**
     * A null parent means the root's layout_ attributes from the XML are ignored until a dialog
     * adds the view.
     */
    @JvmField val root: View = inflater.inflate(R.layout.dialog_payment, null)
    @JvmField val titleText: TextView = root.findViewById(R.id.title)
    @JvmField val originalPriceText: TextView = root.findViewById(R.id.original_price_text)
    @JvmField val discountLayout: View = root.findViewById(R.id.discount_layout)
    @JvmField val couponAppliedLayout: View = root.findViewById(R.id.coupon_applied_layout)
    @JvmField val couponDiscountRow: View = root.findViewById(R.id.coupon_discount_row)
    @JvmField val couponErrorText: TextView = root.findViewById(R.id.coupon_error_text)
    @JvmField val couponInputLayout: View = root.findViewById(R.id.coupon_input_layout)
    @JvmField val couponCodeInput: EditText = root.findViewById(R.id.coupon_code_input)
    @JvmField val applyCouponButton: Button = root.findViewById(R.id.apply_coupon_button)
    @JvmField val removeCouponButton: Button = root.findViewById(R.id.remove_coupon_button)
    @JvmField val totalPriceText: TextView = root.findViewById(R.id.total_price_text)
}
