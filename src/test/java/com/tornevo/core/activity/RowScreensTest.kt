/*
 * Robolectric tests that start screens from the intents that earlier taps produced, tap their list
 * rows and check the next intent started. open builds and sets up an activity, then flushes API
 * requests so rows fetched on creation are present. tap clicks a view and returns what it started.
 * The local ApiServer and the Firebase database supply the rows.
 */
package com.tornevo.core.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tornevo.core.youtube.YouTubePlayerSeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.tornevo.core.R
import com.tornevo.core.TestApi
import com.tornevo.core.adapter.TestTitleAdapter
import com.tornevo.core.model.AdapterFolderCourseChatModel
import com.tornevo.core.model.ChatUser
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The screens that show the rows of the click handlers, with rows from the API and chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RowScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    /**
     * The base URL is pointed at the local server before any screen is built.
     */
    @Before fun start() {
        server = TestApi.start()
    }

    @After fun stop() = server.stop()

    private fun <A : Activity> open(screen: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(screen, intent).setup().get().also { TestApi.flush() }

    /**
     * Expects the screen's content root to be the RecyclerView itself; any other layout fails with
     * ClassCastException.
     */
    private fun Activity.list() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /**
     * Returns null when the click started nothing.
     */
    private fun tap(row: View): Intent? = row.performClick().let { shadowOf(app).nextStartedActivity }

    /**
     * Chains three screens: the home menu item tagged menu0 opens the live classes, and row 1
     * opens the player. Seek bar progress 42 is expected as t=42 in the YouTube link.
     */
    @Test fun liveClassPlaysAndItsYouTubeButtonOpensTheVideoAtTheSeekBarTime() {
        val home = open(MainActivity::class.java, null)
        val classes = open(NavigationLiveClassActivity::class.java, tap(home.window.decorView.findViewWithTag("menu0")))
        val player = open(YoutubePlayer2Activity::class.java, tap(classes.list().row(1)))
        assertEquals("Reasoning live", player.supportActionBar!!.title)
        player.findViewById<YouTubePlayerSeekBar>(R.id.player_seek_bar).seekBar.progress = 42
        assertEquals("http://www.youtube.com/watch?v=lc2#t=42", tap(player.findViewById(R.id.youtube_button))!!.dataString)
    }

    /**
     * Without storage permission, the first tap starts a permission request. Once the permission
     * is granted, both teacher screens start an intent whose EXTRA_INTENT holds text naming the GK
     * course.
     */
    @Test fun teacherScreensShareTheTappedCourseOnceStorageIsAllowed() {
        fun courses(screen: Class<out Activity>) = open(screen, Intent().putExtra("id", "1")).list()
        val teacher = courses(TeacherDetailsActivity::class.java)
        assertEquals(2, teacher.adapter!!.itemCount)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(teacher.row(1))!!.action)
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        for (list in listOf(teacher, courses(UpTeacherDetailsActivity::class.java))) {
            val shared = tap(list.row(1))!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // Passing shared as the message prints the actual text when the check fails.
            assertTrue(shared, shared.startsWith("I am learning the course \"GK\""))
        }
    }

    /**
     * take opens a test through TestTitleAdapter.openTest, then builds TestActivity from the
     * intent that this started. The last argument is the string passed as mandatory.
     */
    @Test fun testPaletteMovesToTheTappedQuestionUnlessAttemptIsMandatory() {
        val host = open(HelpActivity::class.java, null)
        fun take(mandatory: String): TestActivity {
            val test = TestTitleModel("101", "Mock", "test_questions?testId=101", "1", false, false, "0", mandatory)
            TestTitleAdapter(host, listOf(test), null, null, false).openTest(test)
            return open(TestActivity::class.java, shadowOf(app).nextStartedActivity)
        }
        val test = take("0")
        val shown = { listOf(test.sectionId, test.questionId, test.questionNumber) }
        // Palette row 1 moves to s1, q2, number 2; navigation row 2 then moves to s2, q3, number
        // 3.
        test.findViewById<RecyclerView>(R.id.question_palette).row(1).performClick()
        assertEquals(listOf("s1", "q2", 2), shown())
        test.findViewById<RecyclerView>(R.id.question_nav).row(2).performClick()
        assertEquals(listOf("s2", "q3", 3), shown())
        // With mandatory "1", a navigation tap leaves questionNumber at 0.
        val locked = take("1")
        locked.findViewById<RecyclerView>(R.id.question_nav).row(2).performClick()
        assertEquals(0, locked.questionNumber)
    }

    /**
     * Clears the room, then writes an image message under key 1 and a live video message under key
     * 2.
     */
    @Test fun courseChatImageOpensFullScreenOrPlaysItsLiveStream() {
        val room = FirebaseDatabase.getInstance().getReference("course_chat/c1/r1")
        room.setValue(null)
        for ((key, type, status) in listOf(Triple("1", "image", null), Triple("2", "live_video", "live")))
            room.child(key).setValue(AdapterFolderCourseChatModel(key, ChatUser("t", "Teacher", ""), null, 1, "pic$key", type, status, "stream$key"))
        val chat = open(FolderCourseChatActivity::class.java, Intent().putExtra("roomId", "r1").putExtra("courseId", "c1"))
        // Runs the callbacks queued on the main looper, so the written messages reach the list
        // before its rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 is expected to hold the image message and row 0 the live one. The image opens with
        // download allowed, and the live one plays stream2.
        val image = tap(chat.list().row(1).findViewById(R.id.image))!!
        assertEquals(listOf("pic1", true), listOf(image.getStringExtra("image"), image.getBooleanExtra("showDownload", false)))
        assertEquals("stream2", tap(chat.list().row(0).findViewById(R.id.image))!!.getStringExtra("url"))
    }
}
