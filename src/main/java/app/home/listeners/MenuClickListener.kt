package app.home.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.utils.AppUtils

import config.AppConfig
import strings.ClassNameUtil

/**
 * Single click handler for many home menu entries; kind selects the action, and any kind outside 0
 * to 16 clicks the included layout instead.
 */
class MenuClickListener(
    val host: HomeFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(host.activity, NavigationLiveClassActivity::class.java)
                intent.putExtra("title", host.activity.getString(2132017556))
                host.m1(intent)
            }
            1 -> {
                // If building the page URL throws, the fixed fallback URL is opened instead and
                // the error is only printed.
                try {
                    AppUtils.openUrl(host.e1(), HomeFragment.getFacebookPageUrl(host.e1()))
                } catch (e: Exception) {
                    AppUtils.openUrl(host.e1(), "https://www.facebook.com/examplecoaching/")
                    e.printStackTrace()
                }
            }
            2 -> {
                AppUtils.openUrl(
                    host.e1(),
                    "https://instagram.com/examplecoaching?igshid=1niu9b0c9iljj"
                )
            }
            3 -> {
                AppUtils.openUrl(
                    host.e1(),
                    "https://www.youtube.com/channel/UCexamplecoachingchannel"
                )
            }
            4 -> {
                AppUtils.openTelegram(host.e1(), "https://t.me/ExampleCoaching")
            }
            5 -> {
                AppUtils.openUrl(host.e1(), "")
            }
            6 -> {
                AppUtils.openExternalPage(host.e1())
            }
            7 -> {
                AppUtils.openUrl(host.e1(), "")
            }
            8 -> {
                AppUtils.openUrl(host.e1(), "")
            }
            9 -> {
                AppUtils.openUrl(host.e1(), "")
            }
            10 -> {
                AppUtils.showSocialLinks(host.E(), host.viewModel.getSocialLinks())
            }
            11 -> {
                // Toggles only between "en" and "hi". Any other language is left as it is, but the
                // activity is still restarted.
                if ("en" == host.settingViewModel.language) {
                    host.settingViewModel.language = "hi"
                } else if ("hi" == host.settingViewModel.language) {
                    host.settingViewModel.language = "en"
                }
                // The intent is read before finish() so the restart relaunches with the same
                // intent and extras.
                val intent = (host.activityContext as Activity).intent
                host.c1().finish()
                host.c1().startActivity(intent)
            }
            12 -> {
                // The course filter goes into shared preferences under NEW_COURSE_FILTER before
                // launch; the intent itself carries only the title.
                host.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getFirstCourseFilter()
                ).apply()
                val intent = Intent(host.activityContext, FolderCoursesActivity::class.java)
                intent.putExtra(
                    "title",
                    AppUtils.formatTitle(
                        host.binding.firstCourseTitle.getText()
                            .toString()
                    )
                )
                host.m1(intent)
            }
            13 -> {
                host.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getSecondCourseFilter()
                ).apply()
                val intent = Intent(host.activityContext, FolderCoursesActivity::class.java)
                intent.putExtra(
                    "title",
                    AppUtils.formatTitle(
                        host.binding.secondCourseTitle.getText()
                            .toString()
                    )
                )
                host.m1(intent)
            }
            14 -> {
                val context = host.e1()
                // The filter is stored only when the configured activity name contains "Folder";
                // otherwise any earlier value stays.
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
                    ClassNameUtil.concat(
                        "com.tornevo.core.activity.",
                        AppConfig.getStudyMaterialActivityName()
                    )
                )
                val intent = Intent(context, jClass)
                intent.putExtra(
                    "title", AppUtils.getStringResource(2132018491)
                )
                host.m1(intent)
            }
            15 -> {
                val context = host.e1()
                // Shorts open only when a configuration exists and the flag is exactly "1"; a
                // missing or empty flag leads to the main-tile activity.
                if (
                    AppConfig.hasConfiguration() &&
                    !AppUtils.isStringEmpty(AppConfig.getConfiguration().basic.OPEN_SHORTS_FROM_MAIN_TILE) &&
                    "1" == AppConfig.getConfiguration().basic.OPEN_SHORTS_FROM_MAIN_TILE
                ) {
                    val intent = Intent(context, ShortsActivity::class.java)
                    host.m1(intent)
                } else {
                    if (AppConfig.getMainTileActivityName().contains("Folder")) {
                        // With no configured key an empty string is stored, which overwrites any
                        // earlier filter.
                        host.sharedPreferences.edit().putString(
                            "NEW_COURSE_FILTER",
                            if (
                                AppConfig.hasConfiguration() &&
                                !AppUtils.isStringEmpty(AppConfig.getConfiguration().filterKey.MAIN_TILE_FILTER_KEY)
                            ) AppConfig.getConfiguration().filterKey.MAIN_TILE_FILTER_KEY else ""
                        ).apply()
                    }
                    val jclass = Class.forName(
                        ClassNameUtil.concat(
                            "com.tornevo.core.activity.",
                            AppConfig.getMainTileActivityName()
                        )
                    )
                    val intent = Intent(context, jclass)
                    intent.putExtra(
                        "title", AppUtils.getStringResource(2132017948)
                    )
                    host.m1(intent)
                }
            }
            16 -> {
                host.m1(
                    Intent(
                        host.activityContext,
                        TestimonialActivity::class.java
                    )
                )
            }
            else -> {
                (host.binding.includedLayout.root as LinearLayout).callOnClick()
            }
        }
    }
}
