// Stand-in for com.github.smarteist:autoimageslider's page transforms (not served here).
package com.smarteist.autoimageslider

enum class SliderAnimations { SIMPLETRANSFORMATION }
