package com.tornevo.core.model

/** Where an OMR test stands for the user. */
enum class TestOmrTestStatus { STARTED, ENDED }

/** An OMR or PDF test and its result. */
class TestPdfModel(val id: String?, val title: String?, val showResult: String?, val resultUrl: String?)

/** The user's attempt of a test and its marks. */
class TestAttemptModel(val id: String?, val testId: String?, val marks: String?, val total: String?)

/** A test paper kept on the device while it is taken. */
class TestPaperModel(val isCompleted: Boolean)

/** The test series of one category of an exam. */
class TestSeriesCategoryModel(val category: String?, val testSeries: List<TestSeriesModel>?)
