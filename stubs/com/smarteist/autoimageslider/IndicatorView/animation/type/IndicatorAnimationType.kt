// Stand-in for com.github.smarteist:autoimageslider's indicator animations (not served here).
package com.smarteist.autoimageslider.IndicatorView.animation.type

enum class IndicatorAnimationType { WORM }
