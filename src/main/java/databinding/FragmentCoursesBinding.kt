/*
 * Wraps a fragment_courses view tree and looks up its tiles, folder titles and included menu at
 * construction, so those ids must already be in the tree.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tornevo.core.R

/** Binding of layout fragment_courses. */
class FragmentCoursesBinding(val root: ScrollView) {
    val tiles: LinearLayout = root.findViewById(R.id.tiles)
    val menuItem = MenuItemBinding(root.findViewById(R.id.menu_item))
    val folderOneTitle: TextView = root.findViewById(R.id.folder_one_title)
    val folderTwoTitle: TextView = root.findViewById(R.id.folder_two_title)

    companion object {
        // The cast throws ClassCastException if the layout's root is not a ScrollView.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentCoursesBinding(inflater.inflate(R.layout.fragment_courses, parent, false) as ScrollView)
    }
}
