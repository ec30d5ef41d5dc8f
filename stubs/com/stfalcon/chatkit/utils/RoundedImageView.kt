// Stand-in for ChatKit's RoundedImageView (com.github.stfalcon:chatkit, not served here): a plain
// image view, corners not rounded.
package com.stfalcon.chatkit.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
