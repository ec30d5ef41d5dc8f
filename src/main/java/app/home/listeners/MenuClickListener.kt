/*
 * Dispatches taps on the home screen's tiles and links, with the kind fixed per listener instance
 * choosing the action. Most kinds either open an external link through AppUtils or start an
 * activity with a title extra. The course kinds first store a filter under NEW_COURSE_FILTER in
 * the host's shared preferences and only then launch. Kinds 14 and 15 resolve their target
 * activity by name from AppConfig at tap time, kind 11 switches the app language and restarts the
 * host activity, and any unlisted kind forwards the tap to the host's menu item.
 */
package app.home.listeners

import android.content.Intent
import android.view.View

import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.utils.AppUtils

import config.AppConfig

class MenuClickListener(
    val host: HomeFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(host.requireActivity(), NavigationLiveClassActivity::class.java)
                intent.putExtra("title", host.requireActivity().getString(2132017556))
                host.startActivity(intent)
            }
            1 -> {
                // Any exception while building or opening the configured page falls back to a
                // fixed page and is only printed.
                try {
                    AppUtils.openUrl(host.requireContext(), HomeFragment.getFacebookPageUrl(host.requireContext()))
                } catch (e: Exception) {
                    AppUtils.openUrl(host.requireContext(), "https://www.facebook.com/examplecoaching/")
                    e.printStackTrace()
                }
            }
            2 -> {
                AppUtils.openUrl(
                    host.requireContext(),
                    "https://instagram.com/examplecoaching?igshid=1niu9b0c9iljj"
                )
            }
            3 -> {
                AppUtils.openUrl(
                    host.requireContext(),
                    "https://www.youtube.com/channel/UCexamplecoachingchannel"
                )
            }
            4 -> {
                AppUtils.openTelegram(host.requireContext(), "https://t.me/ExampleCoaching")
            }
            5 -> {
                AppUtils.openUrl(host.requireContext(), "")
            }
            6 -> {
                AppUtils.openWhatsAppSupport(host.requireContext())
            }
            7 -> {
                AppUtils.openUrl(host.requireContext(), "")
            }
            8 -> {
                AppUtils.openUrl(host.requireContext(), "")
            }
            9 -> {
                AppUtils.openUrl(host.requireContext(), "")
            }
            10 -> {
                AppUtils.shareSocialLinks(host.activity, host.config.socialLinks)
            }
            11 -> {
                // Only "en" and "hi" are toggled; any other language value is left as it is, but
                // the activity still restarts.
                if ("en" == host.settingViewModel.language) {
                    host.settingViewModel.language = "hi"
                } else if ("hi" == host.settingViewModel.language) {
                    host.settingViewModel.language = "en"
                }
                // The intent is read before finish, so the same activity is started again with its
                // original extras after the language change.
                val intent = host.requireActivity().intent
                host.requireActivity().finish()
                host.requireActivity().startActivity(intent)
            }
            12 -> {
                // The filter is written with apply before the activity starts; apply updates the
                // in-memory preferences at once, so readers of the same preferences see it
                // immediately.
                host.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getFirstCourseFilter()
                ).apply()
                val intent = Intent(host.requireActivity(), FolderCoursesActivity::class.java)
                // The title is the tile's current label text passed through AppUtils.formatTitle.
                intent.putExtra(
                    "title",
                    AppUtils.formatTitle(
                        host.binding.firstCourseTitle.getText()
                            .toString()
                    )
                )
                host.startActivity(intent)
            }
            13 -> {
                host.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getSecondCourseFilter()
                ).apply()
                val intent = Intent(host.requireActivity(), FolderCoursesActivity::class.java)
                intent.putExtra(
                    "title",
                    AppUtils.formatTitle(
                        host.binding.secondCourseTitle.getText()
                            .toString()
                    )
                )
                host.startActivity(intent)
            }
            14 -> {
                val context = host.requireContext()
                // The study material filter is stored only when the configured activity name
                // contains "Folder". Other targets leave whatever filter was stored earlier.
                if (AppConfig.getStudyMaterialActivityName().contains("Folder")) {
                    host.sharedPreferences.edit().putString(
                        "NEW_COURSE_FILTER",
                        AppConfig.getStudyMaterialFilter()
                    ).apply()
                }
                // The configured name is joined to the package prefix, e.g.
                // "FolderCoursesActivity" gives "com.tornevo.core.activity.FolderCoursesActivity". An
                // unknown name throws ClassNotFoundException, which is not caught here.
                val jClass = Class.forName(
                        "com.tornevo.core.activity." +
                        AppConfig.getStudyMaterialActivityName()
                )
                val intent = Intent(context, jClass)
                intent.putExtra(
                    "title", AppUtils.getStringResource(2132018491)
                )
                host.startActivity(intent)
            }
            15 -> {
                val context = host.requireContext()
                // Shorts open only when a configuration exists and OPEN_SHORTS_FROM_MAIN_TILE is
                // exactly "1". A missing configuration, an empty value or any other value falls
                // through to the main tile activity.
                if (
                    AppConfig.hasConfiguration() &&
                    !AppUtils.isNullOrEmpty(AppConfig.getConfiguration().basic.OPEN_SHORTS_FROM_MAIN_TILE) &&
                    "1" == AppConfig.getConfiguration().basic.OPEN_SHORTS_FROM_MAIN_TILE
                ) {
                    val intent = Intent(context, ShortsActivity::class.java)
                    host.startActivity(intent)
                } else {
                    if (AppConfig.getMainTileActivityName().contains("Folder")) {
                        // The filter comes from MAIN_TILE_FILTER_KEY when a configuration exists
                        // and the key is non-empty; otherwise an empty string is stored, replacing
                        // any earlier filter.
                        host.sharedPreferences.edit().putString(
                            "NEW_COURSE_FILTER",
                            if (
                                AppConfig.hasConfiguration() &&
                                !AppUtils.isNullOrEmpty(AppConfig.getConfiguration().filterKey.MAIN_TILE_FILTER_KEY)
                            ) AppConfig.getConfiguration().filterKey.MAIN_TILE_FILTER_KEY else ""
                        ).apply()
                    }
                    // As in kind 14, an unknown configured name makes Class.forName throw, and
                    // nothing here catches it.
                    val jclass = Class.forName(
                            "com.tornevo.core.activity." +
                            AppConfig.getMainTileActivityName()
                    )
                    val intent = Intent(context, jclass)
                    intent.putExtra(
                        "title", AppUtils.getStringResource(2132017948)
                    )
                    host.startActivity(intent)
                }
            }
            16 -> {
                host.startActivity(
                    Intent(
                        host.requireActivity(),
                        TestimonialActivity::class.java
                    )
                )
            }
            else -> {
                // Kinds outside 0 to 16 reuse the menu item's own click handling instead of having
                // an action of their own.
                host.binding.menuItem.root.callOnClick()
            }
        }
    }
}
