/*
 * Opens the video redirect screen as a notification does, with an item id that picks a record from
 * the stub server, and asserts where the routing leads. Depending on the record's fields, the
 * screen starts a player directly, shows a quality popup whose rows start streaming, or shows an
 * options dialog. Assertions read the next started activity, the record in
 * VideoRecordViewModel.selectedRecordVideo, AppUtils.qualityList and saved preferences. Setup
 * points VIDEO_CONFIG_URL at the stub server, and open flushes it after setup so each test sees
 * the routing already done.
 */
package com.tornevo.core.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.tornevo.core.R
import com.tornevo.core.TestApi
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.VideoRecordViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class VideoRedirectActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppUtils.getPreferences(app)
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // Each test gets a fresh server, stopped in the @After method.
        server = TestApi.start()
        // The port is only known once the server runs, so this preference is written after start
        // and before any screen opens.
        prefs.edit().putString("VIDEO_CONFIG_URL", "http://127.0.0.1:${server.port()}/video/").apply()
    }

    @After
    fun stop() = server.stop()

    /** Opens the screen as a notification does. */
    private fun open(itemId: String, notification: Boolean = true): ActivityController<VideoRedirectActivity> {
        // courseId "10" matches the courseId that record gives each added row.
        val intent = Intent(app, VideoRedirectActivity::class.java).putExtra("is_notification", notification)
            .putExtra("courseId", "10").putExtra("itemId", itemId).putExtra("isFolderwise", "1").putExtra("ytFlag", "0")
        // setup runs create, start and resume before the flush.
        return Robolectric.buildActivity(VideoRedirectActivity::class.java, intent).setup().also { TestApi.flush() }
    }

    /**
     * This consumes the intent, so a second call returns the next one or null.
     */
    private fun next(controller: ActivityController<VideoRedirectActivity>) = shadowOf(controller.get()).nextStartedActivity

    private fun tap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        TestApi.flush()
    }

    /** Taps a row of the showing quality popup. */
    private fun tapRow(controller: ActivityController<VideoRedirectActivity>, row: Int) {
        // Idling first lets the popup's RecyclerView lay out its rows, so getChildAt finds them.
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().qualityBinding.recyclerView.getChildAt(row).performClick()
        TestApi.flush()
    }

    /**
     * Later keys in mapOf replace earlier ones, so a caller may override courseId.
     */
    private fun record(vararg fields: Pair<String, Any>) = server.table("records").add(mapOf("courseId" to "10", *fields))

    /**
     * Throws if the screen never selected a record.
     */
    private val selected get() = VideoRecordViewModel.selectedRecordVideo!!

    @Test
    fun playerTokenOpensSecurePlayerAndCountsView() {
        assertEquals(WebViewPlayerActivityNew::class.java.name, next(open("1")).component!!.className)
        assertEquals("1", selected.id)
        assertEquals("https://cdn.coaching.example/1.jpg", selected.imageUrl)
        // One visit leaves the record's views field at 1.
        assertEquals(1, server.table("records")[0]["views"])
    }

    @Test
    fun recordingType3ChosenQualityIsStoredAndStreamed() {
        val controller = open("2")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Row 1 is the second quality, the 720 file.
        tapRow(controller, 1)
        assertEquals(StreamingActivity::class.java.name, next(controller).component!!.className)
        assertTrue(prefs.getString("CURRENT_QUALITY", "")!!.contains("/2/720.mp4"))
        assertEquals("https://cdn.coaching.example/2/720.mp4", selected.currentUrl)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The popup list holds two qualities.
        assertEquals(2, AppUtils.qualityList.size)
    }

    @Test
    fun popupDisabledStreamsSavedQuality() {
        prefs.edit().putString("VIDEO_POPUP_DISABLED", "1").apply()
        // With the popup off, the saved 720p choice picks the URL without any tap.
        AppUtils.setUserQuality("720p")
        assertEquals(StreamingActivity::class.java.name, next(open("2")).component!!.className)
        assertEquals("https://cdn.coaching.example/2/720.mp4", selected.currentUrl)
    }

    @Test
    fun embedUrlOpensWebViewPlayer() {
        assertEquals(WebViewPlayerActivity::class.java.name, next(open("3")).component!!.className)
    }

    @Test
    fun mediaIdShowsHlsQualitiesAndStreamsChoice() {
        val controller = open("4")
        tapRow(controller, 1)
        assertEquals(StreamingActivity::class.java.name, next(controller).component!!.className)
        assertEquals("https://cdn.coaching.example/m4/1080.m3u8", selected.currentUrl)
        // Row 1 maps to 1080p because the list is ordered 480p, 1080p.
        assertEquals(listOf("480p", "1080p"), AppUtils.qualityList.map { it.quality })
    }

    @Test
    fun downloadLinksShowQualityPopup() {
        val controller = open("5")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // One download link gives one row.
        assertEquals(1, controller.get().qualityBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun vimeoEventOpensWebViewRotating() {
        val started = next(open("6"))
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://vimeo.com/event/123", started.getStringExtra("url"))
        assertTrue(started.getBooleanExtra("rotate", false))
    }

    @Test
    fun ytFlag1OffersDownloadYoutubeAndStream() {
        val targets = mapOf(R.id.option_download to VideoDownloadActivity::class.java,
            R.id.option_youtube to PlayerRecordYoutube2Activity::class.java, R.id.option_stream to StreamingActivity::class.java)
        for ((button, target) in targets) {
            // A fresh screen for each button, since each tap starts an activity.
            val controller = open("7")
            tap(button)
            assertEquals(target.name, next(controller).component!!.className)
        }
        // selected is read after the loop, so it reflects the last screen, the stream tap.
        assertTrue(selected.showQualities)
        assertEquals("https://cdn.coaching.example/7/360.mp4", selected.secondaryUrl)
    }

    @Test
    fun liveVideoOpensLivePlayerWithConfigUrl() {
        val started = next(open("8"))
        assertEquals(ExoLiveActivity::class.java.name, started.component!!.className)
        assertEquals("https://live.coaching.example/900/master.m3u8", started.getStringExtra("url"))
        assertEquals("55", started.getStringExtra("liveCourseID"))
        // The quiz id arrives as a Serializable Int, not a String.
        assertEquals(3, started.getSerializableExtra("live_quiz_id"))
    }

    @Test
    fun otherLaunchAndRestartGoToMain() {
        // Without the notification flag the screen goes to MainActivity and stores "false" under
        // VIDEO_REDIRECT_BACK_HANDLE.
        assertEquals(MainActivity::class.java.name, next(open("1", notification = false)).component!!.className)
        assertEquals("false", prefs.getString("VIDEO_REDIRECT_BACK_HANDLE", null))
        val controller = open("5")
        // Restarting the screen after it stopped also sends it to MainActivity.
        controller.pause().stop().restart()
        assertEquals(MainActivity::class.java.name, next(controller).component!!.className)
    }

    @Test
    fun routingOrder() {
        // Record 21 has every routing field, and the player token wins.
        record("id" to "21", "video_player_token" to "t", "recordingType" to "3", "embedUrl" to "e", "mediaId" to "m4")
        // Without a token, embedUrl wins over mediaId.
        record("id" to "22", "embedUrl" to "e", "mediaId" to "m4")
        // A mediaId of "none" does not lead to the HLS list; the one download link fills the popup
        // instead.
        record("id" to "23", "mediaId" to "none", "download_links" to listOf(mapOf("quality" to "240p", "path" to "p")))
        assertEquals(WebViewPlayerActivityNew::class.java.name, next(open("21")).component!!.className)
        assertEquals(WebViewPlayerActivity::class.java.name, next(open("22")).component!!.className)
        val controller = open("23")
        assertEquals(1, controller.get().qualityBinding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun streamOptionHiddenWhenNoDownloadLinkUsable() {
        // Record 31 has "0" as its first link and a quote in its second, and neither counts as
        // usable.
        record("id" to "31", "ytFlag" to 1, "downloadLink" to "0", "downloadLink2" to "x'y")
        // Record 32 has an empty first link but a usable second one.
        record("id" to "32", "ytFlag" to 1, "downloadLink" to "", "downloadLink2" to "https://cdn/32.mp4")
        record("id" to "33", "ytFlag" to 1, "downloadLink" to "https://cdn/33.mp4")
        for ((id, visibility) in listOf("31" to View.GONE, "32" to View.VISIBLE, "33" to View.VISIBLE)) {
            open(id)
            // Across the three records only the stream option's visibility is compared.
            assertEquals(visibility, ShadowDialog.getLatestDialog().findViewById<View>(R.id.option_stream).visibility)
        }
    }
}
