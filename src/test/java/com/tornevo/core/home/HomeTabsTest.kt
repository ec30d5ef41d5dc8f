/*
 * Tests MainActivity's home and courses tabs by clicking tiles found by view tag ("homeN",
 * "menuN", "coursesN") and checking the Intent each click starts or the preferences it changes.
 * Each test starts ApiServer through TestApi and builds the activity, and stop shuts the server
 * down. Courses tiles exist only after courses() switches tabs. The cases cover plain links,
 * app-specific Telegram and Facebook intents, sharing, the language toggle that restarts the
 * screen, the course filter saved before opening FolderCoursesActivity, and the scroll on first
 * show.
 */
package com.tornevo.core.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.tornevo.core.R
import com.tornevo.core.TestApi
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

/** The home and courses tabs: their tiles run the three menu listeners. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private lateinit var server: ApiServer
    private lateinit var activity: MainActivity
    /**
     * A getter, so after restart() replaces the activity the preferences are read through the new
     * one.
     */
    private val prefs get() = AppUtils.getPreferences(activity)

    @Before
    fun start() {
        server = TestApi.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApi.flush()
    }

    @After
    fun stop() = server.stop()

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each tap sees only the
     * activity its own click started, or null if none. A missing tag fails at performClick.
     */
    private fun tap(tag: String): Intent? {
        activity.window.decorView.findViewWithTag<View>(tag).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun courses() = activity.findViewById<View>(R.id.courses_tab).performClick()

    private fun setting(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    @Test
    fun linkTilesOpenTheirPages() {
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000", tap("home1")!!.dataString)
        assertEquals("https://instagram.com/examplecoaching?igshid=1niu9b0c9iljj", tap("menu2")!!.dataString)
        assertEquals("https://wa.me/910000000000", tap("menu6")!!.dataString)
        // The home3 tile starts nothing, so tap returns null.
        assertNull("a placeholder link opens nothing", tap("home3"))
        courses()
        assertEquals("https://instagram.com/exampleacademy", tap("courses1")!!.dataString)
        assertEquals("https://wa.me/910000000000", tap("courses5")!!.dataString)
    }

    @Test
    fun telegramOpensInTheAppWhenInstalled() {
        // Without Telegram installed, the intent names no package; once org.telegram.messenger is
        // installed, menu4's intent targets it.
        assertNull(tap("home2")!!.`package`)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        val intent = tap("menu4")!!
        assertEquals("org.telegram.messenger", intent.`package`)
        assertEquals("https://t.me/ExampleCoaching", intent.dataString)
    }

    @Test
    fun facebookFallsBackToTheWebPageWithoutTheApp() {
        assertEquals("https://www.facebook.com/exampleacademy/", tap("home14")!!.dataString)
        assertEquals("https://www.facebook.com/examplecoaching/", tap("menu1")!!.dataString)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        courses()
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/exampleacademy/", tap("courses0")!!.dataString)
    }

    @Test
    fun socialLinksAreShared() {
        // home8 starts a chooser, and the ACTION_SEND it wraps carries text holding the Telegram
        // link followed by a newline.
        val chooser = tap("home8")!!
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://t.me/ExampleAcademy\n"))
        assertEquals(Intent.ACTION_CHOOSER, tap("menu10")!!.action)
    }

    /**
     * The old screen must have finished itself; the new one is built from the intent the tap
     * started, as a relaunch would be.
     */
    private fun restart(intent: Intent?) {
        assertTrue(activity.isFinishing)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Both the home tab's text and menu0's title change with the language, so they show which
     * strings are loaded.
     */
    private fun labels() = listOf(activity.findViewById<TextView>(R.id.home_tab).text,
        activity.window.decorView.findViewWithTag<TextView>("menu0").text)

    @Test
    fun languageTogglesAndRestarts() {
        val original = activity.intent
        assertEquals(listOf("Home", "Live Classes"), labels())
        // The toggle restarts with the activity's own launch intent, switching "en" to "hi";
        // menu11 then switches back to "en".
        restart(tap("home0").also { assertEquals(original, it) })
        assertEquals("hi", prefs.getString("language", null))
        assertEquals(listOf("होम", "लाइव क्लासेस"), labels())
        restart(tap("menu11"))
        assertEquals("en", prefs.getString("language", null))
        assertEquals(listOf("Home", "Live Classes"), labels())
        // With "fr" stored, courses10 still restarts the screen but leaves the value alone: the
        // toggle only swaps "en" and "hi".
        setting("language", "fr")
        courses()
        assertEquals("a third language stays, the screen still restarts", original, tap("courses10"))
        assertEquals("fr", prefs.getString("language", null))
    }

    @Test
    fun courseTilesStoreTheirFilterAndOpenFolderCourses() {
        // Each tap overwrites NEW_COURSE_FILTER: "free_courses", then "sixth_tab", then
        // "paid_courses", each followed by FolderCoursesActivity with the tile's title.
        var intent = tap("menu12")!!
        assertEquals(FolderCoursesActivity::class.java.name, intent.component!!.className)
        assertEquals("Free Courses", intent.getStringExtra("title"))
        assertEquals("free_courses", prefs.getString("NEW_COURSE_FILTER", null))
        intent = tap("home9")!!
        assertEquals(FolderCoursesActivity::class.java.name, intent.component!!.className)
        assertEquals("sixth_tab", prefs.getString("NEW_COURSE_FILTER", null))
        courses()
        assertEquals("Test Series", tap("courses12")!!.getStringExtra("title"))
        assertEquals("paid_courses", prefs.getString("NEW_COURSE_FILTER", null))
    }

    @Test
    fun configuredTilesStoreTheFilterOnlyForFolderScreens() {
        assertEquals("Study Material", tap("menu14")!!.getStringExtra("title"))
        assertEquals("study_material", prefs.getString("NEW_COURSE_FILTER", null))
        // "earlier" is preset so the check below shows that courses13 wrote nothing when its
        // configured screen is ShortsActivity rather than the folder screen.
        setting("NEW_COURSE_FILTER", "earlier")
        setting("STUDY_MATERIAL_ACTIVITY_NAME", "ShortsActivity")
        courses()
        assertEquals("com.tornevo.core.activity.ShortsActivity", tap("courses13")!!.component!!.className)
        assertEquals("earlier", prefs.getString("NEW_COURSE_FILTER", null))
    }

    @Test
    fun mainTileOpensShortsByFlagElseItsScreen() {
        assertEquals("All Courses", tap("menu15")!!.getStringExtra("title"))
        assertEquals("main_tile", prefs.getString("NEW_COURSE_FILTER", null))
        // With configuration set to the string "null", menu15 stores an empty filter; with
        // OPEN_SHORTS_FROM_MAIN_TILE "1" it opens ShortsActivity instead.
        setting("configuration", "null")
        tap("menu15")
        assertEquals("no configuration stores an empty filter", "", prefs.getString("NEW_COURSE_FILTER", null))
        setting("configuration", """{"basic":{"OPEN_SHORTS_FROM_MAIN_TILE":"1"},"filterKey":{}}""")
        assertEquals("com.tornevo.core.activity.ShortsActivity", tap("menu15")!!.component!!.className)
    }

    @Test
    fun screenTilesOpenTheirScreens() {
        assertEquals("Live Classes", tap("menu0")!!.getStringExtra("title"))
        assertEquals("com.tornevo.core.activity.TestimonialActivity", tap("home10")!!.component!!.className)
        assertEquals("com.tornevo.core.activity.SearchSharesActivity", tap("home13")!!.component!!.className)
        courses()
        assertEquals("com.tornevo.core.activity.YoutubeMembershipActivity", tap("courses14")!!.component!!.className)
    }

    @Test
    fun trendingNewsOpensOnlyWithNews() {
        assertEquals("com.tornevo.core.activity.TrendingNewsListActivity", tap("home12")!!.component!!.className)
        // Emptying the table and then going back to the home tab, with pending server calls
        // flushed, reloads the news; home12 then starts nothing.
        server.table("trending_news").clear()
        courses()
        activity.findViewById<View>(R.id.home_tab).performClick()
        TestApi.flush()
        assertNull(tap("home12"))
    }

    @Test
    fun otherActionsClickTheMenuItem() {
        var clicks = 0
        activity.findViewById<View>(R.id.menu_item).setOnClickListener { clicks++ }
        tap("home11")
        tap("menu17")
        courses()
        // Set again after the tab switch, so that the courses tile's click also reaches this
        // counter and the total comes to 3.
        activity.findViewById<View>(R.id.menu_item).setOnClickListener { clicks++ }
        tap("courses16")
        assertEquals(3, clicks)
    }

    @Test
    fun homeScrollsOnFirstShow() {
        // Only created and started, so the scroll listener is in place before resume and visible
        // show the home tab.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        var lowest = 0
        controller.get().findViewById<ScrollView>(R.id.scroll_view)
            .setOnScrollChangeListener { _, _, y, _, _ -> lowest = maxOf(lowest, y) }
        controller.resume().visible()
        // Two seconds of looper time run the delayed scroll; the test expects it to pass 100
        // pixels.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(lowest > 100)
    }
}
