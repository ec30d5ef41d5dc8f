/*
 * Robolectric tests that tap rows, buttons and dialogs and check the result through toasts,
 * started intents, rows on the local ApiServer and view state. ApiClient runs requests on its own
 * executor and posts the answers to the main looper. So after any step that calls the API, a test
 * must call TestApi.flush before it asserts.
 */
package com.tornevo.core

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import com.tornevo.core.activity.*
import com.tornevo.core.adapter.*
import com.tornevo.core.fragment.TestSeriesCategoriesFragment
import com.tornevo.core.model.*
import com.tornevo.core.utils.*
import coupons.CouponState
import flags.AppFlags
import fragments.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import session.LoginManager
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    private lateinit var act: HelpActivity

    /**
     * Order matters: the base URL is written before the activity is built, so any request made
     * while it is set up goes to the local server.
     */
    @Before fun start() {
        server = TestApi.start()
        LoginManager(app).setUserId("7")
        act = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
    }

    @After fun stop() = server.stop()

    /**
     * Adds the fragment over the activity's content and commits synchronously, so its view exists
     * on return. It returns the fragment itself for chaining.
     */
    private fun <F : Fragment> F.hosted() = also {
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * Makes a vertical RecyclerView the whole content of the activity, so row() can lay it out and
     * its taps run with the activity as context.
     */
    private fun inList(adapter: RecyclerView.Adapter<*>) =
        RecyclerView(act).also { it.layoutManager = LinearLayoutManager(act); it.adapter = adapter; act.setContentView(it) }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null. A Button
     * is a TextView, so buttons are found too.
     */
    private fun View.find(text: String): View? = if (this is TextView && this.text == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    /**
     * Finds the view by string resource in the most recently shown dialog and clicks it. The !!
     * turns a missing view into a test failure.
     */
    private fun clickInDialog(text: Int) = ShadowDialog.getLatestDialog().window!!.decorView.find(app.getString(text))!!.performClick()

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Each call consumes one started intent from the shadow application's queue, and returns null
     * when nothing was started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Flushes twice: once for the categories loaded when the fragment is hosted, once for the
     * series loaded after the tap on row 1.
     */
    @Test fun examCategoryMovesTheSelectionAndLoadsItsSeries() {
        TestSeriesCategoriesFragment().hosted()
        TestApi.flush()
        val categories = act.list(R.id.category_list)
        categories.row(1).performClick()
        TestApi.flush()
        assertTrue(categories.row(1).isSelected)
        assertEquals(1, act.list(R.id.series_list).adapter!!.itemCount)
    }

    /**
     * Selects the first category and returns the buy_now button of its first series row.
     */
    private fun series(): View {
        TestSeriesCategoriesFragment().hosted()
        TestApi.flush()
        act.list(R.id.category_list).row(0).performClick()
        TestApi.flush()
        return act.list(R.id.series_list).row(0).findViewById(R.id.buy_now)
    }

    /**
     * The restricted flag is set only around the first click and cleared before any assertion, so
     * a failing assertion cannot leave it set. While restricted, the tap only toasts. Afterwards
     * it logs an event and starts a screen, both with id 11.
     */
    @Test fun buyNowLogsTheEventAndOpensTheSeriesUnlessRestricted() {
        val buyNow = series()
        AppFlags.isRestricted = true
        buyNow.performClick()
        AppFlags.isRestricted = false
        assertEquals("This option isn't available", toast())
        assertNull(started())
        buyNow.performClick()
        assertEquals("11", EventLogger.events.last().second.getString("id"))
        assertEquals("11", started().getStringExtra("id"))
    }

    /**
     * On the categorised screen, a tap on the first category is expected to set the activity title
     * to Banking and load two series.
     */
    @Test fun examCategoryOfTheCategorisedScreenNamesItAndLoadsItsSeries() {
        val screen = Robolectric.buildActivity(TestSeriesWithCategory::class.java).setup().get()
        TestApi.flush()
        screen.list(R.id.category_list).row(0).performClick()
        TestApi.flush()
        assertEquals("Banking", screen.title)
        assertEquals(2, screen.list(R.id.series_list).adapter!!.itemCount)
    }

    /**
     * Defaults describe a test that opens. Each named parameter changes one condition that the
     * row-tap tests below vary.
     */
    private fun test(url: String = "q", free: String = "1", active: Boolean = true, id: String = "101", attempted: Boolean = false, show: String = "1") =
        TestTitleModel(id, "T", url, free, attempted, false, show, "0", active)

    /**
     * Counts calls of the adapter's callback. JUnit builds a new instance for each test, so each
     * test starts from 0.
     */
    private var clicks = 0

    private fun clickTest(test: TestTitleModel, purchased: String? = null, cards: Boolean = false) =
        inList(TestTitleAdapter(act, listOf(test), purchased, { clicks++ }, cards)).row(0).performClick()

    /**
     * A paid test opens when purchased is "1"; the started intent carries the model with question
     * URL q, and the callback runs once.
     */
    @Test fun openTestRowOpensItsQuestions() {
        clickTest(test(free = "0"), purchased = "1")
        assertEquals("q", (started().getSerializableExtra("test") as TestTitleModel).testQuestionUrl)
        assertEquals(1, clicks)
    }

    @Test fun openTestCardOpensAFreeTest() {
        clickTest(test(), cards = true)
        assertEquals(TestActivity::class.java.name, started().component!!.className)
    }

    /**
     * The stored TEST_PAPER_done entry is what sets the inactive test with id done apart from the
     * other inactive test: it expects result_not_declared rather than test_not_started.
     */
    @Test fun testRowsSayWhyATestDoesNotOpen() {
        AppUtils.getPreferences(app).edit().putString("TEST_PAPER_done", "{\"isCompleted\":true}").apply()
        mapOf(test(url = "") to R.string.test_not_available, test(free = "0") to R.string.buy_to_attempt,
            test(active = false, id = "done") to R.string.result_not_declared, test(active = false) to R.string.test_not_started,
            test(active = false, attempted = true) to R.string.test_closed).forEach { (test, message) ->
            clickTest(test, purchased = "0")
            assertEquals(app.getString(message), toast())
        }
        // Five refused taps and five callbacks, so the callback runs even when the test does not
        // open.
        assertEquals(5, clicks)
    }

    /**
     * With auto_time set to 0, the tap is expected to toast, open the date settings and skip the
     * callback entirely.
     */
    @Test fun testWithAutomaticTimeOffAsksForIt() {
        Settings.System.putString(app.contentResolver, "auto_time", "0")
        clickTest(test(), cards = true)
        assertEquals("Please switch date to auto mode", toast())
        assertEquals("android.settings.DATE_SETTINGS", started().action)
        assertEquals(0, clicks)
    }

    /**
     * open returns the intent the tap started, or null when it started nothing.
     */
    @Test fun marketingCardOpensWhatItSells() {
        fun open(type: PurchaseType, explore: Boolean) =
            inList(MarketingNotificationAdapter(listOf(MarketingNotification("5", "Sale", type)), explore)).row(0).performClick().let { started() }
        assertEquals("5", open(PurchaseType.Course, false).getStringExtra("id"))
        // For a FolderCourse, the explore flag picks the explore screen over the detail screen.
        assertEquals(FolderCourseExploreActivity::class.java.name, open(PurchaseType.FolderCourse, true).component!!.className)
        assertEquals(FolderNewCourseDetailActivity::class.java.name, open(PurchaseType.FolderCourse, false).component!!.className)
        assertNull(open(PurchaseType.TestSeries, true))
    }

    /**
     * The chat screen's first fragment is the admin chat. Tapping a message that carries pic opens
     * a screen with that image extra.
     */
    @Test fun adminMessageOpensItsImage() {
        val fragment = Robolectric.buildActivity(AdminUserChatActivity::class.java).setup().get()
            .supportFragmentManager.fragments[0] as app.home.listeners.AdminUserChatFragment
        val admin = ChatUser("admin", "Admin", "")
        fragment.adapter.addToEnd(listOf(AUUIChatModel("admin", null, "Hi", "0", 1, admin, null, null, null, "pic", null, null)), false)
        (fragment.view as RecyclerView).row(0).performClick()
        assertEquals("pic", started().getStringExtra("image"))
    }

    /**
     * One tap on the help button both opens HelpActivity and dismisses the prompt.
     */
    @Test fun helpPromptOpensHelp() {
        HelpPromptDialog(act, null).show()
        clickInDialog(R.string.help_button)
        assertEquals(HelpActivity::class.java.name, started().component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * A blank Broker ID keeps the dialog open with a toast. The padded input " B7 " is expected to
     * be stored trimmed, with paid set to 0.
     */
    @Test fun brokerPurchaseIsRecordedUnpaid() {
        val fragment = BrokerPurchaseFragment().apply { arguments = Bundle().apply { putString("courseId", "3") } }
        fragment.show(act.supportFragmentManager, null)
        TestApi.flush()
        fragment.binding.submitButton.performClick()
        assertEquals("Please enter the Broker ID", toast())
        assertTrue(fragment.requireDialog().isShowing)
        fragment.binding.brokerIdInput.setText(" B7 ")
        fragment.binding.submitButton.performClick()
        TestApi.flush()
        assertEquals(listOf("3", "B7", "0"), server.table("broker_purchases")[0].run { listOf(get("itemId"), get("brokerId"), get("paid")) })
        assertEquals(app.getString(R.string.request_received), toast())
    }

    /**
     * Runs the same checks on each of the four TestResultHost subclasses, which differ only in the
     * action number they pass to offerResult. With show "1", the flushed request is expected to
     * yield marks 42 of 50. With show "0", the toast is asserted without a flush, and the dialog
     * must close.
     */
    @Test fun viewResultShowsTheAttemptOrThatItIsNotOut() {
        listOf(TestTitleFragment(), TestTitleListFragment(), TestTitleSeriesFragment(), TestTitleFolderFragment()).forEach {
            it.hosted().showResultDialog(test())
            clickInDialog(R.string.view_result)
            TestApi.flush()
            assertEquals("Marks: 42 / 50", toast())
            it.showResultDialog(test(show = "0"))
            clickInDialog(R.string.view_result)
            assertEquals(app.getString(R.string.result_not_declared), toast())
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    /**
     * showResultDialog stores the test id in the view model before the dialog opens. After the
     * click, omr_test_status is expected to hold ENDED and the result URL to be opened.
     */
    @Test fun omrViewResultEndsTheTestAndOpensItsResult() {
        TestPdfFragment().hosted().showResultDialog(TestPdfModel("9", "OMR", "1", "result.pdf"))
        clickInDialog(R.string.view_result)
        TestApi.flush()
        assertEquals("ENDED", server.table("omr_test_status")[0]["status"])
        assertEquals("result.pdf", started().getStringExtra("url"))
    }

    /**
     * Hosts the detail page of a Maths course, passed as the serializable courseModel argument
     * that onViewCreated requires.
     */
    private fun course() = VideoCourseDetailFragment().apply {
        arguments = Bundle().apply { putSerializable("courseModel", CourseModel("3", "Maths")) }
    }.hosted()

    /**
     * After the flushed request, the button is expected to show access_requested and be disabled,
     * and the server to hold an unpaid access request.
     */
    @Test fun requestAccessIsRecordedUnpaid() {
        val button = course().binding.requestAccessButton.apply { performClick() }
        TestApi.flush()
        assertEquals(app.getString(R.string.access_requested), button.text)
        assertFalse(button.isEnabled)
        assertEquals("0", server.table("access_requests")[0]["paid"])
        assertEquals(app.getString(R.string.request_received), toast())
    }

    /**
     * No flush is needed. The Buy now tap in the bottom sheet is expected to set purchaseMode to 1
     * and start the order screen with frompaid "1" and the course.
     */
    @Test fun buyCourseOpensTheOrderScreen() {
        val fragment = course()
        fragment.binding.buyButton.performClick()
        clickInDialog(R.string.buy_now)
        val order = started()
        assertEquals(1, fragment.purchaseMode)
        assertEquals("1", order.getStringExtra("frompaid"))
        assertEquals("Maths", (order.getSerializableExtra("courseModel") as CourseModel).title)
    }

    /**
     * Builds a PaymentDialog for Maths with an optional second price; building it already parses
     * the price.
     */
    private fun payment(price: String, extended: String?) = PaymentDialog(act, DialogPaymentModel("Maths", price, extended, 0, "1", "0", "USD"))

    /**
     * Removing the coupon clears CouponState.code, hides the button, empties the input and shows
     * the total with two decimals. With a second price of 599, the total shows 599.00 instead of
     * 499.00.
     */
    @Test fun removeCouponResetsThePayment() {
        with(payment("499", null).binding) {
            CouponState.code = "SAVE"
            removeCouponButton.visibility = View.VISIBLE
            couponCodeInput.setText("SAVE")
            removeCouponButton.performClick()
            assertNull(CouponState.code)
            assertEquals(View.GONE, removeCouponButton.visibility)
            assertTrue(couponCodeInput.text.isEmpty())
            assertEquals("USD 499.00", totalPriceText.text)
        }
        assertEquals("USD 599.00", payment("499", "599").binding.totalPriceText.text)
    }

    /**
     * "free" cannot be parsed as a number, so building the dialog throws.
     */
    @Test(expected = NumberFormatException::class)
    fun removeCouponFailsOnANonNumericPrice() {
        payment("free", null)
    }
}
