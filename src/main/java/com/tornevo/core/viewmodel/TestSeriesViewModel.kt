package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import callbacks.TestSeriesView
import com.google.gson.reflect.TypeToken
import com.tornevo.core.Appx
import com.tornevo.core.model.TestAttemptModel
import com.tornevo.core.model.TestSeriesCategoryModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse.TestSeriesCategoriesData
import fragments.TestResultHost
import network.ApiCallback
import network.ApiClient
import session.LoginManager

/** Test series from the app's API: the exam categories, an exam's series, the user's attempts. */
class TestSeriesViewModel : ViewModel() {
    fun getTestSeriesCategories(view: TestSeriesView) =
        ApiClient.get("exams", object : TypeToken<List<TestSeriesCategoriesData>>() {}.type,
            ApiCallback<List<TestSeriesCategoriesData>> { data, _ -> view.showCategories(data ?: emptyList()) })

    /** The exam's test series; in one category of it unless the category is empty. */
    fun getTestSeriesByExamId(view: TestSeriesView, examId: String?, category: String) =
        ApiClient.get(path("test_series", examId, category), object : TypeToken<List<TestSeriesModel>>() {}.type,
            ApiCallback<List<TestSeriesModel>> { data, _ -> view.showTestSeries(data ?: emptyList()) })

    /** The exam's test series, category by category; one category unless it is empty. */
    fun getTestSeriesByExamIdWithCategory(view: TestSeriesView, examId: String?, category: String) =
        ApiClient.get(path("test_series_with_category", examId, category), object : TypeToken<List<TestSeriesCategoryModel>>() {}.type,
            ApiCallback<List<TestSeriesCategoryModel>> { data, _ -> view.showTestSeries(data.orEmpty().flatMap { it.testSeries.orEmpty() }) })

    private fun path(table: String, examId: String?, category: String) =
        table + "?examId=" + ApiClient.encode(examId ?: "") + if (category.isEmpty()) "" else "&category=" + ApiClient.encode(category)

    /** The user's attempt of the test, null when there is none. */
    fun getTestAttempt(view: TestResultHost, test: TestTitleModel) {
        val user = LoginManager(Appx.instance).getUserId() ?: ""
        ApiClient.get("test_attempts?testId=" + ApiClient.encode(test.id ?: "") + "&userId=" + ApiClient.encode(user),
            object : TypeToken<List<TestAttemptModel>>() {}.type,
            ApiCallback<List<TestAttemptModel>> { data, _ -> view.showTestAttempt(data?.firstOrNull()) })
    }
}
