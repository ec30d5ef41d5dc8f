/*
 * Asks the shared test-series view model for categories and receives the answers through the
 * TestSeriesView callbacks. The category list is bound with a handler. A chosen category triggers
 * a request for its series, and a series tap opens its slider screen.
 */
package com.tornevo.core.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import callbacks.TestSeriesView
import com.tornevo.core.R
import com.tornevo.core.adapter.TestSeriesAdapter
import com.tornevo.core.adapter.TestSeriesSelectionListener
import com.tornevo.core.adapter.TestSeriesWithCategoryAdapter
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse.TestSeriesCategoriesData
import state.SharedViewModels

/** The exam categories and, category by category, the test series of the chosen exam, named in the title. */
class TestSeriesWithCategory : CustomAppCompatActivity(), TestSeriesView, TestSeriesSelectionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_series_screen)
        // setContentView comes first, because the callbacks look up lists in this layout.
        SharedViewModels.testSeriesViewModel.getTestSeriesCategories(this)
    }

    override fun showCategories(categories: List<TestSeriesCategoriesData>) {
        // Each answer replaces the list's adapter rather than adding to it.
        findViewById<RecyclerView>(R.id.category_list).adapter = TestSeriesWithCategoryAdapter(categories, TestSeriesWithCategoryHandler(this))
    }

    override fun showTestSeries(testSeries: List<TestSeriesModel>) {
        findViewById<RecyclerView>(R.id.series_list).adapter = TestSeriesAdapter(testSeries, this)
    }

    /** Shows the test series of the exam category. */
    override fun onCategorySelected(category: String) =
        SharedViewModels.testSeriesViewModel.getTestSeriesByExamIdWithCategory(this, category, "")

    /**
     * Passes the series id under "id".
     */
    override fun onTestSeriesSelected(testSeries: TestSeriesModel) =
        startActivity(Intent(this, SliderTestSeriesActivity::class.java).putExtra("id", testSeries.id))
}

/** The category taps of a TestSeriesWithCategory (ClickActionListener action 2). */
class TestSeriesWithCategoryHandler(@JvmField val activity: TestSeriesWithCategory)
