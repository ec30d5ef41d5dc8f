/*
 * Scrolls the home fragment's scroll view vertically to each value that a running ValueAnimator
 * produces.
 */
package app.home.listeners

import android.animation.ValueAnimator

class ScrollAnimatorListener constructor(private val action: Int, private val fragment: HomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(action) {
            // Every branch scrolls to x 0 and y equal to the animated value. The animator must
            // produce Int values, for example from ValueAnimator.ofInt(0, 600), or the cast throws
            // ClassCastException.
            0 -> fragment.binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            1 -> fragment.binding.scrollView.scrollTo(0, animation.animatedValue as Int)
            else -> fragment.binding.scrollView.scrollTo(0, animation.animatedValue as Int)
        }
    }
}
