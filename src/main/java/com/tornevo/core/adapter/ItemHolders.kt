package com.tornevo.core.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.activity.TeacherDetailsActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.YoutubePlayer2Activity
import com.tornevo.core.model.*
import listener.ShareListener
import notification.NotificationModel

/** A list of one-line rows whose clicks run through [ItemClickListener], with the adapter as its holder. */
abstract class RowAdapter<L : List<*>>(@JvmField val items: L) : RecyclerView.Adapter<RowAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun clickType(position: Int): Int

    abstract fun label(position: Int): CharSequence?

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = label(position)
        holder.text.setOnClickListener(ItemClickListener(position, clickType(position), this))
    }
}

/** The bookmarked pages of one PDF ([key]); a click removes the bookmark. */
class ItemHolder(@JvmField val extra: Activity, @JvmField val key: String, items: MutableList<Int>) :
    RowAdapter<MutableList<Int>>(items) {
    @JvmField val adapter: RecyclerView.Adapter<*> = this
    fun notifyRemoved(position: Int) = notifyItemRemoved(position)
    override fun clickType(position: Int) = 0
    override fun label(position: Int) = items[position].toString()
}

/** Book categories ([CategorizedBookDataModel]) or sub-categories ([SubCategoryDataModel]). */
class CategoryHolder(items: List<Any>, @JvmField val listener: CategoryClickListener) : RowAdapter<List<Any>>(items) {
    override fun clickType(position: Int) = if (items[position] is SubCategoryDataModel) 13 else 1
    override fun label(position: Int) =
        items[position].let { if (it is SubCategoryDataModel) it.subCategory else (it as CategorizedBookDataModel).category }
}

/** Current-affairs bytes; a click opens the link. */
class CurrentAffairHolder(@JvmField val context: Context, items: List<CurrentAffairBytesModel>) :
    RowAdapter<List<CurrentAffairBytesModel>>(items) {
    override fun clickType(position: Int) = 2
    override fun label(position: Int) = items[position].link
}

/** Live classes; a click plays the class. */
class LiveClassHolder(@JvmField val context: Context, items: List<NavigationLiveClassDataModel>) :
    RowAdapter<List<NavigationLiveClassDataModel>>(items) {
    @JvmField val intent = Intent(context, YoutubePlayer2Activity::class.java)
    override fun clickType(position: Int) = 3
    override fun label(position: Int) = items[position].title
}

/** Eligibility items, opening a course or test-series slider. */
class EligibilityHolder(@JvmField val context: Context, items: List<EligibilityListModel>) :
    RowAdapter<List<EligibilityListModel>>(items) {
    override fun clickType(position: Int) = 4
    override fun label(position: Int) = items[position].id
}

/** Google-Drive courses; a click shares the course. */
class DriveHolder(@JvmField val activity: AppCompatActivity, items: List<GoogleDriveCourseModel>) :
    RowAdapter<List<GoogleDriveCourseModel>>(items) {
    override fun clickType(position: Int) = 5
    override fun label(position: Int) = items[position].title
}

/**
 * Grid tiles ([extra] a [GridListener]), live streams ([extra] the [AllRecordModel], [host] a
 * [LiveStreamListener]), Telegram entries ([extra] a [TelegramListener]) or the question palette of a
 * test ([host] the [TestActivity]).
 */
class ClickHolder(items: List<Any>, @JvmField val extra: Any?, @JvmField val host: Any?) : RowAdapter<List<Any>>(items) {
    override fun clickType(position: Int) = when (items[position]) {
        is GridModel -> 6
        is LiveStreamModel -> 8
        is TelegramModel -> 15
        else -> 16
    }

    override fun label(position: Int) = when (val item = items[position]) {
        is GridModel -> item.itemID
        is LiveStreamModel -> item.quality
        is TelegramModel -> item.title
        else -> (position + 1).toString()
    }
}

/** Exams of the YouTube classes; a click opens the exam's free courses. */
class ExamHolder(@JvmField val context: Context, items: ArrayList<YoutubeClassExamListModel>) :
    RowAdapter<ArrayList<YoutubeClassExamListModel>>(items) {
    override fun clickType(position: Int) = 7
    override fun label(position: Int) = items[position].exam_name
}

/** Notifications; a click opens the screen of the notification's type. */
class NotificationHolder(@JvmField val activity: Activity, items: List<NotificationModel>) :
    RowAdapter<List<NotificationModel>>(items) {
    override fun clickType(position: Int) = 9
    override fun label(position: Int) = items[position].title
}

/** Category names ([host] a [listener.CategoryListener]) or the question palette of a test ([host] the [TestActivity]). */
class TestNavHolder(@JvmField val host: Any, items: List<Any>) : RowAdapter<List<Any>>(items) {
    override fun clickType(position: Int) = if (host is TestActivity) 17 else 10
    override fun label(position: Int) = items[position] as? String ?: (position + 1).toString()
}

/** Quiz test series; a click shares one, with an app link or without. */
class ShareHolder(items: List<QuizTestSeriesDataModel>, @JvmField val withLink: Boolean, @JvmField val listener: ShareListener) :
    RowAdapter<List<QuizTestSeriesDataModel>>(items) {
    override fun clickType(position: Int) = 12
    override fun label(position: Int) = items[position].title
}

/** A teacher's paid courses on either teacher screen; a click shares the course. */
class TeacherHolder(@JvmField val activity: Activity, items: List<TeacherPaidCourseModel>) :
    RowAdapter<List<TeacherPaidCourseModel>>(items) {
    @JvmField val context: Context = activity
    // UpTeacherDetailsActivity's share has no number of its own: the listener's default
    override fun clickType(position: Int) = if (activity is TeacherDetailsActivity) 14 else -1
    override fun label(position: Int) = items[position].courseName
}
