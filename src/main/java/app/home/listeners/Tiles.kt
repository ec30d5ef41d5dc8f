package app.home.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tornevo.core.R

/**
 * One tile a label, the label's index being the action: tagged prefix + action, clicking through
 * the action's listener. An action with a title view in the binding uses that view.
 */
fun LinearLayout.addTiles(labels: Array<String>, prefix: String, titled: Map<Int, TextView>, listener: (Int) -> View.OnClickListener) {
    labels.forEachIndexed { action, label ->
        val tile = titled[action] ?: TextView(context, null, 0, R.style.Tile).also { addView(it) }
        tile.text = label
        tile.tag = prefix + action
        tile.setOnClickListener(listener(action))
    }
}
