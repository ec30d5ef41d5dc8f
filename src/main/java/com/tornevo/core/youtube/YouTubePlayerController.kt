package com.tornevo.core.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.tornevo.core.R
import com.tornevo.core.activity.PlayerErrorHandler
import com.tornevo.core.adapter.ClickActionListener

/** The player's seek bar; its progress is the playing time in seconds. */
class YouTubePlayerSeekBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val seekBar = SeekBar(context)

    init {
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}

/** The controls of the in-app YouTube player (layout youtube_player_controls); "YouTube" opens the video there at the seek bar's time. */
class YouTubePlayerController(@JvmField val playerView: View, videoId: String) : PlayerErrorHandler {
    @JvmField
    val playerSeekBar: YouTubePlayerSeekBar = playerView.findViewById(R.id.player_seek_bar)

    init {
        playerView.findViewById<View>(R.id.youtube_button).setOnClickListener(ClickActionListener(videoId, this, this, 9))
    }
}
