/*
 * Screen of exam categories and their test series. onViewCreated asks TestSeriesViewModel for the
 * categories, with the fragment as TestSeriesView, and showCategories fills category_list.
 * onCategorySelected asks for that exam's series, and showTestSeries fills series_list.
 * onTestSeriesSelected starts SliderTestSeriesActivity with the series id. Each result replaces
 * its list's adapter whole.
 */
package com.tornevo.core.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callbacks.TestSeriesView
import com.tornevo.core.R
import com.tornevo.core.activity.SliderTestSeriesActivity
import com.tornevo.core.adapter.TestSeriesAdapter
import com.tornevo.core.adapter.TestSeriesCategoryAdapter
import com.tornevo.core.adapter.TestSeriesSelectionListener
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse.TestSeriesCategoriesData
import com.tornevo.core.viewmodel.TestSeriesViewModel
import fragments.TestSeriesCategoryHandler

/** The exam categories and the test series of the chosen one; "Buy now" opens the series. */
class TestSeriesCategoriesFragment : Fragment(), TestSeriesView, TestSeriesSelectionListener {
    /**
     * This is set in onViewCreated, so onCategorySelected called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testSeriesViewModel: TestSeriesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.test_series_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider is scoped to this fragment, so the same view model returns while the
        // fragment lives, including across configuration changes.
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        testSeriesViewModel.getTestSeriesCategories(this)
    }

    override fun showCategories(categories: List<TestSeriesCategoriesData>) {
        // view is null after the fragment's view is destroyed, so a late result is dropped instead
        // of crashing.
        view?.findViewById<RecyclerView>(R.id.category_list)?.adapter = TestSeriesCategoryAdapter(categories, TestSeriesCategoryHandler(this))
    }

    override fun showTestSeries(testSeries: List<TestSeriesModel>) {
        view?.findViewById<RecyclerView>(R.id.series_list)?.adapter = TestSeriesAdapter(testSeries, this)
    }

    /** Shows the test series of the exam category. */
    override fun onCategorySelected(category: String) = testSeriesViewModel.getTestSeriesByExamId(this, category, "")

    /**
     * Only the series id is passed, as the extra "id".
     */
    override fun onTestSeriesSelected(testSeries: TestSeriesModel) =
        startActivity(Intent(requireContext(), SliderTestSeriesActivity::class.java).putExtra("id", testSeries.id))
}
