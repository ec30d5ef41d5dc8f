package com.tornevo.core.model.testSeriesModels

/** The exam categories of the test-series screens. */
class TestSeriesCategoriesResponse {
    /** One exam category. */
    class TestSeriesCategoriesData(val examId: String?, val examName: String?)
}
