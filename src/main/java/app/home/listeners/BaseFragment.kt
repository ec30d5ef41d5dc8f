package app.home.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.viewmodel.StudyPassViewModel

/** Base of the tab fragments: the view model shared with the other tabs of the activity. */
open class BaseFragment : Fragment() {
    val viewModel by lazy { ViewModelProvider(requireActivity()).get(StudyPassViewModel::class.java) }
}
