package coupons

/** The coupon applied to the payment under way. */
object CouponState {
    @JvmStatic
    var code: String? = null

    @JvmStatic
    fun clear() {
        code = null
    }
}
