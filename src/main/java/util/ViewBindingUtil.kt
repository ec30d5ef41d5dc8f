package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** Lookup for hand-written bindings: the view with this id below root, or null. */
object ViewBindingUtil {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
