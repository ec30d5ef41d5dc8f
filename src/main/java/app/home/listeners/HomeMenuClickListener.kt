/*
 * Handles a click on a home-screen menu view by running the branch picked by the integer action
 * given at construction. The branches cover the language toggle, external and social links, and
 * launching the search, news, testimonial and configured home activities. The listener works only
 * through the HomeFragment it holds, reading its view model, preferences, config, binding and news
 * list, so it must run while that fragment is attached. Codes outside 0 to 14 open the fixed
 * Instagram link.
 */
package app.home.listeners

import android.content.Intent
import android.view.View
import com.tornevo.core.activity.SearchSharesActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.TrendingNewsListActivity
import com.tornevo.core.utils.AppUtils
import config.AppConfig

class HomeMenuClickListener(private val action: Int, private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Switch between English and Hindi, then restart the activity
                if ("en" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "hi"
                } else if ("hi" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "en"
                }
                // The same intent is captured before finish and restarted, even when the language
                // was neither en nor hi and so stayed unchanged.
                val intent = fragment.requireActivity().intent
                fragment.requireActivity().finish()
                fragment.requireActivity().startActivity(intent)
            }
            1 -> AppUtils.openUrl(fragment.requireContext(),
                "https://www.youtube.com/channel/UC0000000000000000000000")
            2 -> AppUtils.openTelegram(fragment.requireContext(),
                "https://t.me/ExampleAcademy")
            3 -> AppUtils.openUrl(fragment.requireContext(), "")
            4 -> AppUtils.openWhatsAppSupport(fragment.requireContext())
            5 -> AppUtils.openUrl(fragment.requireContext(), "")
            6 -> AppUtils.openUrl(fragment.requireContext(), "")
            7 -> AppUtils.openUrl(fragment.requireContext(), "")
            8 -> AppUtils.shareSocialLinks(fragment.activity, fragment.config.socialLinks)
            9 -> {
                // The filter comes from the fragment's folderfilterForSixthTab, and apply stores
                // it in memory before the launch below.
                fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER",
                    fragment.folderfilterForSixthTab).apply()
                // The target class name is read from AppConfig at click time, and an unknown name
                // makes Class.forName throw without being caught.
                fragment.startActivity(
                    Intent(fragment.requireContext(),
                        Class.forName("com.tornevo.core.activity." + AppConfig.getHomeActivityName())))
            }
            10 -> fragment.startActivity(
                Intent(fragment.requireContext(), TestimonialActivity::class.java))
            // callOnClick runs the menu item root's own click listener directly, with no touch
            // event.
            11 -> fragment.binding.menuItem.root.callOnClick()
            // With an empty trendingNewsList the click does nothing, while one or more items opens
            // the news list.
            12 ->
                if (fragment.trendingNewsList.size > 0) {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), TrendingNewsListActivity::class.java))
                }
            13 -> fragment.startActivity(
                Intent(fragment.requireActivity(), SearchSharesActivity::class.java))
            14 -> {
                // An exception from either the URL lookup or the open falls back to the fixed
                // page, and a failure there propagates.
                try {
                    AppUtils.openUrl(fragment.requireContext(),
                        HomeFragment.getFacebookPageUrl(fragment.requireContext()))
                } catch (e: Exception) {
                    AppUtils.openUrl(fragment.requireContext(),
                        "https://www.facebook.com/exampleacademy/")

                    e.printStackTrace()
                }
            }
            else -> AppUtils.openUrl(fragment.requireContext(), "https://instagram.com/exampleacademy")
        }
    }
}
