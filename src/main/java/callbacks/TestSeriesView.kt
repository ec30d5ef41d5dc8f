package callbacks

import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse.TestSeriesCategoriesData

/** A screen of exam categories and the test series of the chosen one. */
interface TestSeriesView {
    fun showCategories(categories: List<TestSeriesCategoriesData>)
    fun showTestSeries(testSeries: List<TestSeriesModel>)
}
