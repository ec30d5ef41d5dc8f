package binding

import android.widget.RelativeLayout
import layout.ToolbarBinding

/** Binding of layout activity_video_redirect. */
class ActivityVideoRedirectBinding(@JvmField val root: RelativeLayout, @JvmField val toolbarLayout: ToolbarBinding)
