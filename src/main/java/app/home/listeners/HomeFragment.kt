/*
 * Builds the home tab: home tiles and then menu tiles in the same layout, a trending-news fetch,
 * and a short scroll hint. A companion helper gives a Facebook app link.
 */
package app.home.listeners

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.tornevo.core.R
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.SettingViewModel
import config.AppConfig
import databinding.FragmentHomeBinding
import network.ApiCallback
import network.ApiClient

/** The home tab: its tiles run the HomeMenuClickListener and MenuClickListener actions. */
class HomeFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding
    val settingViewModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }
    val sharedPreferences: SharedPreferences get() = AppUtils.getPreferences(requireContext())
    val config = AppConfig
    /**
     * Read once, when the fragment is constructed.
     */
    val folderfilterForSixthTab = AppConfig.getSixthTabFilter()
    /**
     * Stays empty until the API answers; a null answer leaves it unchanged.
     */
    val trendingNewsList = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Home tiles are tagged "home0", "home1" and so on. The menu tiles that follow are
        // appended after them in the same layout.
        binding.tiles.addTiles(resources.getStringArray(R.array.home_tiles), "home", emptyMap()) {
            HomeMenuClickListener(it, this)
        }
        // Actions 12 and 13 fill the two course title views. MenuClickListener takes the fragment
        // first, the reverse of HomeMenuClickListener.
        binding.tiles.addTiles(resources.getStringArray(R.array.menu_tiles), "menu",
            mapOf(12 to binding.firstCourseTitle, 13 to binding.secondCourseTitle)) { MenuClickListener(this, it) }
        // The anonymous TypeToken keeps List<Any> as a full generic type despite erasure.
        ApiClient.get("trending_news", object : TypeToken<List<Any>>() {}.type, ApiCallback<List<Any>> { news, _ ->
            if (news != null) trendingNewsList.addAll(news)
        })
        // On first show the tiles scroll down a little and back, a hint that there are more.
        ValueAnimator.ofInt(0, 200, 0).apply {
            // Three keyframes: 0 rises to 200 at the 600 ms midpoint and falls back to 0.
            duration = 1200
            addUpdateListener(ScrollAnimatorListener(0, this@HomeFragment))
            start()
        }
    }

    companion object {
        /** The page in the Facebook app; throws when the app is not installed. */
        @JvmStatic
        fun getFacebookPageUrl(context: Context): String {
            // Only a check: it throws NameNotFoundException when the package is absent, and the
            // result is discarded.
            context.packageManager.getPackageInfo("com.facebook.katana", 0)
            return "fb://facewebmodal/f?href=https://www.facebook.com/exampleacademy/"
        }
    }
}
