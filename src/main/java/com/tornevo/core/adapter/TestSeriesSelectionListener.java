/*
 * Callbacks for choosing a test-series category or a single test series.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.TestSeriesModel;

public interface TestSeriesSelectionListener {
   void onCategorySelected(String category);

   void onTestSeriesSelected(TestSeriesModel testSeries);
}
