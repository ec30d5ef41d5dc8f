/*
 * Adapters for the test-series lists. TestSeriesAdapter binds each TestSeriesModel through
 * TestSeriesViewHolder, whose Buy now handler gets the holder, the series and the listener.
 * ExamCategoryAdapter draws exam names in item_row text rows and marks the row at
 * selectedPosition. It hands each tap to a ClickActionListener with an action code. Its two
 * subclasses fix that code as 1 and 2 and only supply their holder type.
 */
package com.tornevo.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.R
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.testSeriesModels.TestSeriesCategoriesResponse.TestSeriesCategoriesData
import databinding.TestSeriesItemBinding

/** A test-series card with its "Buy now" button. */
class TestSeriesViewHolder(@JvmField val binding: TestSeriesItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * This runs on every bind, so the Buy now handler is replaced with one for the series now
     * shown.
     */
    fun bind(testSeries: TestSeriesModel, listener: TestSeriesSelectionListener) {
        binding.title.text = testSeries.title
        binding.buyNow.setOnClickListener(ClickActionListener(this, testSeries, listener, 0))
    }
}

/** The test series of a screen; "Buy now" tells the listener. */
class TestSeriesAdapter(private val items: List<TestSeriesModel>, private val listener: TestSeriesSelectionListener) :
    RecyclerView.Adapter<TestSeriesViewHolder>() {
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TestSeriesViewHolder(TestSeriesItemBinding(parent))
    override fun onBindViewHolder(holder: TestSeriesViewHolder, position: Int) = holder.bind(items[position], listener)
}

/** Exam categories, one selected; a tap runs ClickActionListener [action] with the row's category. */
abstract class ExamCategoryAdapter<H : RecyclerView.ViewHolder>(private val items: List<TestSeriesCategoriesData>, private val action: Int) :
    RecyclerView.Adapter<H>() {
    /** The selected row; negative when none is. */
    @JvmField
    var selectedPosition = -1

    /**
     * Subclasses wrap the inflated row in their own holder type, and the base class does all the
     * binding.
     */
    abstract fun createHolder(view: View): H

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false))

    /**
     * item_row must inflate to a TextView, or this cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        (holder.itemView as TextView).text = items[position].examName
        // Only the row equal to selectedPosition is selected, and the default -1 matches none. A
        // new selectedPosition shows only once rows are rebound.
        holder.itemView.isSelected = position == selectedPosition
        // The handler gets this adapter, the holder, the row's category and the subclass's action
        // code.
        holder.itemView.setOnClickListener(ClickActionListener(this, holder, items[position], action))
    }
}

/** The exam categories of TestSeriesCategoriesFragment; listener is its fragments.TestSeriesCategoryHandler. */
class TestSeriesCategoryAdapter(items: List<TestSeriesCategoriesData>, @JvmField val listener: Any) :
    ExamCategoryAdapter<TestSeriesCategoryViewHolder>(items, 1) {
    override fun createHolder(view: View) = TestSeriesCategoryViewHolder(view)
}

class TestSeriesCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** The exam categories of TestSeriesWithCategory; listener is its TestSeriesWithCategoryHandler. */
class TestSeriesWithCategoryAdapter(items: List<TestSeriesCategoriesData>, @JvmField val listener: Any) :
    ExamCategoryAdapter<TestSeriesWithCategoryViewHolder>(items, 2) {
    override fun createHolder(view: View) = TestSeriesWithCategoryViewHolder(view)
}

class TestSeriesWithCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)
