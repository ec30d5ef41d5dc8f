/*
 * Each tab button replaces the content of tab_container with a new fragment instance.
 */
package com.tornevo.core.activity

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import app.home.listeners.CoursesFragment
import app.home.listeners.HomeFragment
import app.home.listeners.StudyPassFragment
import com.tornevo.core.R

/** The launcher: the home, courses and study-pass tabs. */
class MainActivity : CustomAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<Button>(R.id.home_tab).setOnClickListener { show(HomeFragment()) }
        findViewById<Button>(R.id.courses_tab).setOnClickListener { show(CoursesFragment()) }
        findViewById<Button>(R.id.study_pass_tab).setOnClickListener { show(StudyPassFragment()) }
        // Only on first creation; after recreation the fragment manager restores the tab that was
        // showing.
        if (savedInstanceState == null) show(HomeFragment())
    }

    /**
     * commitNow applies the swap at once. The old tab's fragment and its state are dropped.
     */
    private fun show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.tab_container, fragment).commitNow()
}
