package state

import com.tornevo.core.viewmodel.TestSeriesViewModel

/** View models shared by the screens of the process. */
object SharedViewModels {
    @JvmField
    val testSeriesViewModel = TestSeriesViewModel()
}
