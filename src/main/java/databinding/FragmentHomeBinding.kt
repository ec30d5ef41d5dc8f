/*
 * Wraps a fragment_home view tree and finds its tiles, course titles and included menu at
 * construction; MenuItemBinding keeps only the menu's LinearLayout root.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tornevo.core.R

/** Binding of layout fragment_home. */
class FragmentHomeBinding(val root: ScrollView) {
    /**
     * The same object as root, under a second name.
     */
    val scrollView = root
    val tiles: LinearLayout = root.findViewById(R.id.tiles)
    val menuItem = MenuItemBinding(root.findViewById(R.id.menu_item))
    val firstCourseTitle: TextView = root.findViewById(R.id.first_course_title)
    val secondCourseTitle: TextView = root.findViewById(R.id.second_course_title)

    companion object {
        // Inflated against parent for its layout params, but not attached to it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, false) as ScrollView)
    }
}

/** Binding of the included layout menu_item. */
class MenuItemBinding(val root: LinearLayout)
