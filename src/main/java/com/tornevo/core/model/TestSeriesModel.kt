package com.tornevo.core.model

/** One test series. */
class TestSeriesModel(val id: String?, val title: String?)
