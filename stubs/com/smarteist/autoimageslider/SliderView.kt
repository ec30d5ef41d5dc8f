// Stand-in for com.github.smarteist:autoimageslider's SliderView (not served here): it shows the
// adapter's items one at a time and cycles them on a timer. Indicator and transform settings are
// kept, not drawn.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType

class SliderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var adapter: SliderViewAdapter<*>? = null
    private var position = 0
    private var step = 1
    private var direction = AUTO_CYCLE_DIRECTION_RIGHT
    private var scrollTimeInSec = 2
    var indicatorSelectedColor = 0
    var indicatorUnselectedColor = 0

    private val cycle = object : Runnable {
        override fun run() {
            next()
            postDelayed(this, scrollTimeInSec * 1000L)
        }
    }

    fun setSliderAdapter(adapter: SliderViewAdapter<*>) {
        this.adapter = adapter
        show(0)
    }

    /**
     * Empty here, so the type is dropped; the library's SliderView animates its page indicator
     * with it.
     */
    fun setIndicatorAnimation(type: IndicatorAnimationType) {}

    /**
     * Also empty here; the library applies the chosen transform when pages change.
     */
    fun setSliderTransformAnimation(animation: SliderAnimations) {}

    fun setAutoCycleDirection(direction: Int) {
        this.direction = direction
    }

    fun setScrollTimeInSec(seconds: Int) {
        scrollTimeInSec = seconds
    }

    fun startAutoCycle() {
        removeCallbacks(cycle)
        postDelayed(cycle, scrollTimeInSec * 1000L)
    }

    private fun next() {
        val count = adapter?.getCount() ?: 0
        if (count < 2) return
        position = when (direction) {
            AUTO_CYCLE_DIRECTION_LEFT -> (position - 1 + count) % count
            AUTO_CYCLE_DIRECTION_BACK_AND_FORTH -> {
                if (position + step !in 0 until count) step = -step
                position + step
            }
            else -> (position + 1) % count
        }
        show(position)
    }

    private fun show(index: Int) {
        position = index
        removeAllViews()
        if (index < (adapter?.getCount() ?: 0)) addView(adapter!!.viewAt(this, index))
    }

    companion object {
        const val AUTO_CYCLE_DIRECTION_RIGHT = 0
        const val AUTO_CYCLE_DIRECTION_LEFT = 1
        const val AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2
    }
}
