/*
 * Clicks one row of each adapter, hosted in a HelpActivity, and checks what the click did: a
 * listener call appended to calls, a started intent, a preference change or a toast. click creates
 * a holder with a FrameLayout parent, binds one position, clicks the row and pops the next started
 * intent. check compares an intent's class name, exact flags and full extras map, so one extra too
 * many or too few fails. open builds a NotificationModel with default fields, overrides chosen
 * public fields by reflection and clicks it through NotificationHolder, whose target depends on
 * the type.
 */
package com.tornevo.core.adapter

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK as NEW
import android.content.IntentFilter
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.*
import com.tornevo.core.model.*
import com.tornevo.core.utils.AppUtils
import listener.CategoryListener
import listener.ShareListener
import notification.NotificationModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Each ItemClickListener click type, clicked on a row of its adapter. */
@RunWith(RobolectricTestRunner::class)
class ItemClickListenerTest {
    /**
     * The context for every adapter and the activity whose started intents are read.
     */
    private val host = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
    /**
     * Listener callbacks append here in click order.
     */
    private val calls = ArrayList<Any?>()
    private val url = "https://example.org/n"
    /**
     * The flags most notification targets below carry.
     */
    private val task = NEW or Intent.FLAG_ACTIVITY_CLEAR_TASK
    private val n = "is_notification"
    private val id5 = "id" to "5"

    private fun <H : RecyclerView.ViewHolder> click(adapter: RecyclerView.Adapter<H>, position: Int = 0, activity: Activity = host): Intent? {
        // Every adapter is asked for view type 0.
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(row, position)
        row.itemView.performClick()
        // Null when the click started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    private fun check(intent: Intent?, screen: String, flags: Int, vararg extras: Pair<String, Any?>) {
        assertEquals("com.tornevo.core.activity.$screen", intent!!.component!!.className)
        assertEquals(flags, intent.flags)
        // A null bundle counts as no extras, so a check with no pairs passes for an intent without
        // extras.
        assertEquals(extras.toMap(), intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: emptyMap<String, Any>())
    }

    private fun open(type: String, vararg fields: Pair<String, String?>): Intent? {
        val model = NotificationModel().apply {
            this.type = type; id = "5"; url = this@ItemClickListenerTest.url; title = "News"; courseId = "c1"
            isFolderwise = "1"; roomId = "r1"; ytFlag = "0"; tileType = "StoreActivity"
        }
        // getField finds only public fields, so each name must match a public field of
        // NotificationModel.
        fields.forEach { (name, value) -> NotificationModel::class.java.getField(name).set(model, value) }
        return click(NotificationHolder(host, listOf(model)))
    }

    /**
     * Every flag written here is the string "1".
     */
    private fun setting(key: String) = AppUtils.getPreferences(host).edit().putString(key, "1").apply()

    @Test
    fun removesBookmark() {
        val prefs = AppUtils.getPreferences(host)
        // Bookmarks are JSON keyed by name, each holding a list of page numbers.
        prefs.edit().putString("pdf_bookmarks", """{"a":[3,7],"b":[1]}""").apply()
        val adapter = ItemHolder(host, "a", mutableListOf(3, 7))
        // Clicking row 0 removes page 3 from key "a" in both the adapter and the preference; "b"
        // is untouched.
        click(adapter)
        assertEquals(listOf(7), adapter.items)
        assertEquals("""{"a":[7],"b":[1]}""", prefs.getString("pdf_bookmarks", null))
    }

    @Test
    fun callsListeners() {
        // One object implements all five interfaces, so every call lands in one list in click
        // order.
        val listener = object : CategoryClickListener, CategoryListener, GridListener, TelegramListener, ShareListener {
            override fun onCategoryClicked(c: String?) { calls += "category $c" }
            override fun onSubCategoryClicked(c: String?) { calls += "sub $c" }
            override fun categorizedOnClick(c: String?) { calls += "name $c" }
            override fun onGridItemClicked(id: String?) { calls += "grid $id" }
            override fun onTelegramClicked(t: TelegramModel) { calls += t }
            override fun generateDynamicLink(l: DynamicLinkModel) { calls.add(listOf(l.id, l.title, l.type, l.logo)) }
            override fun shareWithoutLink(t: String?) { calls += "share $t" }
        }
        val categories = CategoryHolder(listOf(CategorizedBookDataModel("Maths"), SubCategoryDataModel("Algebra")), listener)
        click(categories, 0)
        click(categories, 1)
        // Position 1 gives "Physics".
        click(TestNavHolder(listener, listOf("x", "Physics")), 1)
        click(ClickHolder(listOf(GridModel("g1")), listener, null))
        // With a null listener the g2 click adds nothing, as the final list confirms.
        click(ClickHolder(listOf(GridModel("g2")), null, null))
        val telegram = TelegramModel("Channel")
        click(ClickHolder(listOf(telegram), listener, null))
        val quiz = listOf(QuizTestSeriesDataModel("q1", "Quiz", "logo.png"))
        // true asks for a dynamic link typed TestSeries; false shares the title alone.
        click(ShareHolder(quiz, true, listener))
        click(ShareHolder(quiz, false, listener))
        assertEquals(listOf("category Maths", "sub Algebra", "name Physics", "grid g1", telegram,
            listOf("q1", "Quiz", AppLinkType.TestSeries, "logo.png"), "share Quiz"), calls)
    }

    @Test
    fun reportsStreamsAndQualities() {
        val listener = object : LiveStreamListener, QualityClickListener {
            override fun onStreamClicked(s: LiveStreamModel, r: AllRecordModel) { calls.add(listOf(s, r)) }
            override fun qualityButtonOnClick(q: QualityModel, m: AllRecordModel) { calls.add(listOf(q, m)) }
            override fun qualityButtonOnClick(q: QualityModel, m: LiveVideoModel) { calls.add(listOf(q, m)) }
        }
        val record = AllRecordModel()
        val stream = LiveStreamModel("720p", "s")
        click(ClickHolder(listOf(stream), record, listener))
        val quality = QualityModel("480p", "q")
        val live = LiveVideoModel("v1", "1")
        click(QualityAdapter(listOf(quality), record, listener))
        // A null record with key set to a LiveVideoModel selects that overload.
        click(QualityAdapter(listOf(quality), null, listener).apply { key = live })
        assertEquals(listOf(listOf(stream, record), listOf(quality, record), listOf(quality, live)), calls)
    }

    @Test
    fun opensScreens() {
        val news = click(CurrentAffairHolder(host, listOf(CurrentAffairBytesModel(url))))!!
        assertEquals(listOf(Intent.ACTION_VIEW, url), listOf(news.action, news.dataString))
        // An empty url starts nothing.
        assertNull(click(CurrentAffairHolder(host, listOf(CurrentAffairBytesModel("")))))
        check(click(ExamHolder(host, arrayListOf(YoutubeClassExamListModel("e1", "SSC")))), "FreeCourseActivity", 0,
            "examid" to "e1", "examName" to "SSC")
        val eligible = EligibilityHolder(host, listOf(EligibilityListModel(1, "c1", "u1"), EligibilityListModel(2, "t1", "u2")))
        // Type 1 goes to the course slider with its url, type 2 to the test series slider without
        // one; both carry previous "Eligibility".
        check(click(eligible, 0), "SliderCourseActivity", NEW,
            "type" to 1, "id" to "c1", "url" to "u1", "previous" to "Eligibility")
        check(click(eligible, 1), "SliderTestSeriesActivity", NEW, "type" to 2, "id" to "t1", "previous" to "Eligibility")
    }

    @Test
    fun sharesCoursesBehindStoragePermission() {
        val drive = DriveHolder(host, listOf(GoogleDriveCourseModel("Notes")))
        // Without the permission, Robolectric records the request as a started REQUEST_PERMISSIONS
        // intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(drive)!!.action)
        val asked = shadowOf(host).lastRequestedPermission
        // Request code 9 goes with the single storage permission.
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, 9), listOf(asked.requestedPermissions.single(), asked.requestCode))
        shadowOf(host.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val text = "I am learning the course \"%s\" on the Example Academy app.\n" +
            "Get the app: https://play.google.com/store/apps/details?id=com.tornevo.core"
        // Once granted, the click starts a chooser whose wrapped intent carries the share text
        // with the course name filled in.
        assertEquals(text.format("Notes"), click(drive)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun notificationOpensTheScreenOfItsType() {
        // Among these types, 1, 3 and 4 send is_notification false, and type 8 sends no extras.
        check(open("1"), "SliderCourseActivity", task, "type" to "1", id5, "url" to url, n to false)
        check(open("2"), "SliderTestSeriesActivity", task, "type" to "2", id5, n to true)
        check(open("3"), "YoutubePlayer2Activity", task, "title" to "News", "url" to url, n to false, "is_slider" to true)
        check(open("4"), "WebViewActivity", task, "url" to url, n to false)
        // Type 7 adds a new task without clearing the old one.
        check(open("7"), "FolderNewCourseDetailActivity", NEW, "type" to "7", id5, n to true)
        check(open("8"), "StoreActivity", task)
        check(open("10"), "TimeTableVideoActivity", task, n to true)
        check(open("11"), "StoreActivity", task, n to true, id5)
        check(open("12"), "PDFNotesDynamicActivity", task, n to true)
        check(open("13"), "DoubtActivity", task, n to true, "courseId" to "c1", "isFolder" to true)
        check(open("15"), "AdminUserChatActivity", task, n to true)
        check(open("16", "isFolderwise" to "0"), "FolderCourseChatActivity", task,
            "roomId" to "r1", "courseId" to "c1", "isFolder" to false, n to true)
        check(open("17"), "TestSubjectiveActivity", task, n to true, id5)
        check(open("18"), "FeedActivity", task, n to true, id5)
        // Types 27 and 28 both reach the video redirect screen with the same extras.
        for (type in listOf("27", "28")) check(open(type), "VideoRedirectActivity", task, n to true,
            "itemId" to "5", "courseId" to "c1", "isFolderwise" to "1", "ytFlag" to "0")
        // Types 25 and 26 start with no flags, and 25 also turns TEST_PASS_FLOW_ON on.
        check(open("25"), "TestPassActivity", 0, "title" to "TestPass")
        assertTrue(AppUtils.getPreferences(host).getBoolean("TEST_PASS_FLOW_ON", false))
        check(open("26"), "EBookActivity", 0, "title" to "EBook")
        // Type 5 starts nothing unless notificationType is BROADCAST.
        assertNull(open("5"))
        check(open("5", "notificationType" to "BROADCAST"), "AdminUserChatActivity", NEW)
        setting("FOLDER_COURSE_EXPLORE_ENABLED")
        setting("TEST_SERIES_FLOW")
        // The two settings re-route types 7 and 25.
        check(open("7"), "FolderCourseExploreActivity", NEW, "type" to "7", id5, n to true)
        check(open("25"), "TestSeriesActivity", 0)
    }

    @Test
    fun notificationOpensLinks() {
        val video = "https://youtu.be/v"
        // A video link under type 4 still opens in WebViewActivity.
        check(open("4", "url" to video), "WebViewActivity", task, "url" to video, n to false)
        val meet = "https://meet.google.com/x"
        // The meeting link goes out as intent data rather than to WebViewActivity.
        assertEquals(meet, open("4", "url" to meet)!!.dataString)
        setting("OPEN_LINKS_IN_BROWSER")
        val pm = shadowOf(host.packageManager)
        val browser = ComponentName("org.example", "org.example.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        // With OPEN_LINKS_IN_BROWSER and a registered browsable handler, the link leaves as a
        // browser intent.
        val browsed = open("4")!!
        assertEquals(listOf(url, setOf(Intent.CATEGORY_BROWSABLE)), listOf(browsed.dataString, browsed.categories))
        // A URL with no scheme is given http.
        assertEquals("http", open("4", "url" to "example.org/n")!!.scheme)
        // Any other scheme starts nothing and shows a toast.
        assertNull(open("4", "url" to "ftp://example.org/n"))
        assertEquals("Invalid URL scheme. Only 'http' or 'https' are supported.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationRefusesMissingIds() {
        for ((type, field, toast) in listOf(Triple("13", "courseId", "Course ID is missing"),
            Triple("13", "isFolderwise", "IsFolderWise is missing"), Triple("16", "roomId", "Room ID is missing"))) {
            // An empty value counts as missing.
            assertNull(open(type, field to ""))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
    }
}
