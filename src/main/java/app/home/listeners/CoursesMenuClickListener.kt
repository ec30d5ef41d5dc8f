/*
 * Routes a click on one of the courses screen's menu views to a single action picked by the
 * integer code fixed at construction. The actions open external links, share social links, toggle
 * the app language, or launch course and study-material activities. Each branch reads what it
 * needs from the CoursesFragment it holds, such as its view model, preferences, config and view
 * binding. The fragment must therefore be attached when the click arrives, or requireContext and
 * requireActivity throw IllegalStateException. The folder branches write a course filter
 * preference before starting their activity.
 */
package app.home.listeners

import android.content.Intent
import android.view.View
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.TestimonialActivity
import com.tornevo.core.activity.YoutubeMembershipActivity
import com.tornevo.core.utils.AppUtils
import config.AppConfig

/**
 * Because action never changes, each instance always runs the same branch, and codes outside 0 to
 * 15 fall to the else branch, which clicks the menu item root.
 */
class CoursesMenuClickListener constructor(
    private val action: Int,
    private val fragment: CoursesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Both the URL lookup and the open sit inside the try, so an exception from either
                // one opens the fixed fallback page instead. If the fallback itself throws, that
                // exception escapes onClick.
                try {
                    AppUtils.openUrl(fragment.requireContext(),
                        HomeFragment.getFacebookPageUrl(fragment.requireContext()))
                } catch (e: Exception) {
                    AppUtils.openUrl(fragment.requireContext(),
                        "https://www.facebook.com/exampleacademy/")

                    e.printStackTrace()
                }
            }
            1 -> AppUtils.openUrl(fragment.requireContext(),
                "https://instagram.com/exampleacademy")
            2 -> AppUtils.openUrl(fragment.requireContext(),
                "https://www.youtube.com/channel/UC0000000000000000000000")
            3 -> AppUtils.openTelegram(fragment.requireContext(),
                "https://t.me/ExampleAcademy")
            4 -> AppUtils.openUrl(fragment.requireContext(), "")
            5 -> AppUtils.openWhatsAppSupport(fragment.requireContext())
            6 -> AppUtils.openUrl(fragment.requireContext(), "")
            7 -> AppUtils.openUrl(fragment.requireContext(), "")
            8 -> AppUtils.openUrl(fragment.requireContext(), "")
            9 -> {
                AppUtils.shareSocialLinks(fragment.activity, fragment.config.socialLinks)
            }

            10 -> {
                // Switch between English and Hindi, then restart the activity
                if ("en" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "hi"
                } else if ("hi" == fragment.settingViewModel.language) {
                    fragment.settingViewModel.language = "en"
                }
                // The intent is read before finish so that the restarted activity receives the
                // same intent. A language other than en or hi is left unchanged, but the activity
                // still restarts.
                val intent = fragment.requireActivity().intent
                fragment.requireActivity().finish()
                fragment.requireActivity().startActivity(intent)
            }
            11 -> {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // filter is already set when the next statement starts the activity.
                fragment.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getFirstCourseFilter()
                ).apply()
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        FolderCoursesActivity::class.java
                    ).apply {
                        // The title extra is the first folder's visible title text passed through
                        // formatTitle.
                        putExtra("title", AppUtils.formatTitle(fragment.binding.folderOneTitle.text.toString()))
                    })
            }
            // This works like action 11, but with the second filter and the second folder's title.
            12 -> {
                fragment.sharedPreferences.edit().putString(
                    "NEW_COURSE_FILTER",
                    AppConfig.getSecondCourseFilter()
                ).apply()
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        FolderCoursesActivity::class.java
                    ).apply {
                        putExtra("title", AppUtils.formatTitle(fragment.binding.folderTwoTitle.text.toString()))
                    })
            }
            13 -> {
                // The match is case-sensitive. A name such as FolderCoursesActivity stores the
                // study-material filter, while a name without Folder leaves the earlier
                // NEW_COURSE_FILTER value in place.
                if (AppConfig.getStudyMaterialActivityName().contains("Folder", false)) {
                    fragment.sharedPreferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getStudyMaterialFilter()).apply()
                }
                // The activity class is built from a fixed package plus the configured name.
                // Class.forName throws ClassNotFoundException if no such class exists, and nothing
                // here catches it.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(), Class.forName(
                            "com.tornevo.core.activity." + AppConfig.getStudyMaterialActivityName()
                        )
                    ).apply {
                        putExtra("title", AppUtils.getStringResource(2132018491))
                    }
                )
            }
            14 -> fragment.startActivity(
                Intent(fragment.requireActivity(), YoutubeMembershipActivity::class.java)
            )
            15 -> fragment.startActivity(
                Intent(fragment.requireContext(), TestimonialActivity::class.java)
            )
            else -> fragment.binding.menuItem.root.callOnClick()
        }
    }

}
