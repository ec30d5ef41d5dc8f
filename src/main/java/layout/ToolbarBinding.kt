package layout

import android.view.View
import androidx.appcompat.widget.Toolbar

/** Binding of layout toolbar, whose root is the toolbar. */
class ToolbarBinding(@JvmField val toolbar: Toolbar) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarBinding(view as Toolbar)
    }
}
