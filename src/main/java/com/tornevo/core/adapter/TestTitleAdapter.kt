package com.tornevo.core.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.TestPaperRepository
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.model.TestTitleModel
import databinding.TestTitleCardBinding
import databinding.TestTitleItemBinding

/** Told when a test of the list is tapped. */
fun interface TestTitleClickListener {
    fun onItemClicked()
}

/** A test as a heading row; activated while the test is open. */
class TestTitleViewHolder(@JvmField val binding: TestTitleItemBinding) : RecyclerView.ViewHolder(binding.rlHeading)

/** A test as a card; activated while the test is open. */
class TestTitleCardViewHolder(@JvmField val binding: TestTitleCardBinding) : RecyclerView.ViewHolder(binding.mcParent)

/**
 * The tests of a series, as heading rows or as cards. purchasedFlag is the series' purchase ("0" or
 * null: not bought); a tap opens the test or says why it can't.
 */
class TestTitleAdapter(
    @JvmField val context: Context,
    private val items: List<TestTitleModel>,
    @JvmField val purchasedFlag: String?,
    @JvmField val itemClickListener: TestTitleClickListener?,
    private val cards: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val testPaperRepository = TestPaperRepository(context)

    /** Opens the test in [TestActivity]. */
    fun openTest(test: TestTitleModel) =
        context.startActivity(Intent(context, TestActivity::class.java).putExtra("test", test).putExtra("title", test.title))

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (cards) TestTitleCardViewHolder(TestTitleCardBinding(parent)) else TestTitleViewHolder(TestTitleItemBinding(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val test = items[position]
        if (holder is TestTitleCardViewHolder) {
            holder.binding.title.text = test.title
            holder.binding.mcParent.isActivated = test.isActive
            holder.binding.mcParent.setOnClickListener(ClickActionListener(this, test, holder, 4))
        } else if (holder is TestTitleViewHolder) {
            holder.binding.title.text = test.title
            holder.binding.rlHeading.isActivated = test.isActive
            holder.binding.rlHeading.setOnClickListener(ClickActionListener(this, test, holder, 3))
        }
    }
}
