package fragments

import com.tornevo.core.fragment.TestSeriesCategoriesFragment

/** The category taps of a TestSeriesCategoriesFragment (ClickActionListener action 1). */
class TestSeriesCategoryHandler(@JvmField val fragment: TestSeriesCategoriesFragment)
