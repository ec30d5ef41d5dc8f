/*
 * Builds the courses tab from the course_tiles string array. Each label's index is its action and
 * is handed to CoursesMenuClickListener. Actions 11 and 12 write into folder title views in the
 * binding rather than new tiles. binding is set in onCreateView, which must come before
 * onViewCreated.
 */
package app.home.listeners

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.SettingViewModel
import config.AppConfig
import databinding.FragmentCoursesBinding

/** The courses tab: its tiles run the CoursesMenuClickListener actions. */
class CoursesFragment : Fragment() {
    lateinit var binding: FragmentCoursesBinding
    val settingViewModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }
    val sharedPreferences: SharedPreferences get() = AppUtils.getPreferences(requireContext())
    val config = AppConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoursesBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, the label at index 11 goes into folderOneTitle, is tagged "courses11" and
        // clicks through CoursesMenuClickListener(11, this).
        binding.tiles.addTiles(resources.getStringArray(R.array.course_tiles), "courses",
            mapOf(11 to binding.folderOneTitle, 12 to binding.folderTwoTitle)) { CoursesMenuClickListener(it, this) }
    }
}
