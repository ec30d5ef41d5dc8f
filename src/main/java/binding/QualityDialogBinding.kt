/*
 * Wraps an inflated quality_dialog view and looks up its list and close button once.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R

/** Binding of layout quality_dialog. */
class QualityDialogBinding(@JvmField val rootLayout: View) {
    @JvmField val recyclerView: RecyclerView = rootLayout.findViewById(R.id.quality_list)
    @JvmField val closeButton: View = rootLayout.findViewById(R.id.quality_close)

    /**
     * The null parent means the root's layout_ attributes are not applied.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = QualityDialogBinding(inflater.inflate(R.layout.quality_dialog, null))
    }
}
