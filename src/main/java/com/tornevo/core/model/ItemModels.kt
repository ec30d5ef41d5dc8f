package com.tornevo.core.model

import android.app.Activity
import android.content.Intent

// Rows of the lists whose clicks run through ItemClickListener.

class CategorizedBookDataModel(val category: String?)
class SubCategoryDataModel(val subCategory: String?)
class CurrentAffairBytesModel(val link: String?)
class NavigationLiveClassDataModel(val link: String?, val title: String?)
class EligibilityListModel(val type: Int, val id: String?, val url: String?)
class GoogleDriveCourseModel(val title: String?)
class GridModel(val itemID: String?)
class YoutubeClassExamListModel(val id: String?, val exam_name: String?)
class QuizTestSeriesDataModel(val id: String?, val title: String?, val logo: String?)
class TeacherPaidCourseModel(val courseName: String?)
class TelegramModel(val title: String?)
class TestNavModel(val sectionId: String?, val questionId: String?)

/** What an app link opens. */
enum class AppLinkType { TestSeries }

/** The content a shared app link points at. */
class DynamicLinkModel(val id: String?, val title: String?, val type: AppLinkType, val logo: String?)

/** The screen a tile type opens: the activity of that name (the settings name screens the same way). */
object TileType {
    fun getTileActivity(activity: Activity, tileType: String?): Intent? = try {
        Intent(activity, Class.forName("com.tornevo.core.activity.$tileType"))
    } catch (e: ClassNotFoundException) {
        null
    }
}
