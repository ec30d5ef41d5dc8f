/*
 * Tests the StudyPassFragment that MainActivity shows when its study-pass tab is clicked, served
 * by ApiServer through TestApi. open() clicks the tab, flushes pending server calls and returns
 * the fragment from tab_container. The tests check the banner slider's timed cycling, the card
 * slider chosen by a preference, and the stacks list, which grows page by page as the scroll view
 * reaches its bottom. They also check that the list is hidden when the first page is empty.
 */
package com.tornevo.core.studypass

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.StudyPassFragment
import com.smarteist.autoimageslider.SliderView
import com.tornevo.core.R
import com.tornevo.core.TestApi
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.utils.AppUtils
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
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

/** The study-pass tab against the API stand-in: slider, stacks page by page. */
@RunWith(RobolectricTestRunner::class)
class StudyPassTabTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = TestApi.start()
    }

    @After
    fun stop() = server.stop()

    private fun open(): StudyPassFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.study_pass_tab).performClick()
        TestApi.flush()
        return activity.supportFragmentManager.findFragmentById(R.id.tab_container) as StudyPassFragment
    }

    /**
     * Items can be null, so a null title shows a row without data, such as a loading row.
     */
    private fun titles(fragment: StudyPassFragment) = fragment.teachersAdapter.items.map { it?.title }

    private fun scrollToBottom(fragment: StudyPassFragment) {
        val scrollView = fragment.binding.scrollView
        // Scrolling to the content's full height goes past the end, and the scroll view stops at
        // its bottom.
        scrollView.scrollTo(0, scrollView.getChildAt(0).height)
        // A drawn frame tells the scroll listeners; Robolectric has no surface to draw on.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }.invoke(scrollView.viewTreeObserver)
        // Lets the page request that the scroll started be answered before the list is read.
        TestApi.flush()
    }

    @Test
    fun imageSliderCyclesTheBanners() {
        val slider = open().binding.imageSlider
        assertEquals(View.VISIBLE, slider.visibility)
        // The slider holds just one view at a time, so its first child is the banner on screen.
        val shown = { (slider.getChildAt(0) as TextView).text.toString() }
        assertEquals("Study Pass: all courses", shown())
        // Three seconds of looper time let the slider's delayed cycle run and move to the next
        // banner.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("Live doubt classes", shown())
    }

    @Test
    fun cardSliderShowsTheBannersWhenSet() {
        // Stored before open so the fragment sees it when it sets up: the image slider is hidden
        // and the card slider shows three cards.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("CARD_SLIDER_ENABLED", "1").apply()
        val binding = open().binding
        assertEquals(View.GONE, binding.imageSlider.visibility)
        assertEquals(View.VISIBLE, binding.cardSliderView.root.visibility)
        assertEquals(3, binding.cardSliderView.cardSliderViewPager.adapter!!.itemCount)
    }

    @Test
    fun firstPageLeavesOutTheBaseUrlStack() {
        assertEquals(listOf("Maths", "Reasoning", "English", "General Studies"), titles(open()))
    }

    @Test
    fun scrollingToTheBottomLoadsPagesUntilTheEnd() {
        val fragment = open()
        // The first scroll adds two stacks, and loading ends; the second finds no more stacks,
        // marks the list empty and leaves no null loading row at the end.
        scrollToBottom(fragment)
        assertEquals(listOf("Maths", "Reasoning", "English", "General Studies", "Current Affairs", "Computer"), titles(fragment))
        assertFalse(fragment.isLoading)
        scrollToBottom(fragment)
        assertTrue(fragment.isStackEmpty)
        assertEquals("the end drops the loading row", "Computer", titles(fragment).last())
        scrollToBottom(fragment)
        // A further scroll after the end leaves the offset at 2.
        assertEquals(2, fragment.stackOffset)
    }

    @Test
    fun emptyFirstPageHidesTheList() {
        // Cleared before open, so the very first page comes back empty.
        server.table("stacks").clear()
        assertEquals(View.GONE, open().binding.recyclerView.visibility)
    }
}
