package com.tornevo.core

import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun studyPass() {
        val server = TestApi.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.study_pass_tab).performClick()
        TestApi.flush()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, list.adapter!!.itemCount)
        server.stop()
    }
}
