package app.home.listeners

import android.view.ViewTreeObserver

/** Scroll handler chosen by kind: 9 loads the next page of study-pass stacks at the bottom. */
class ScrollChangeListener(private val fragment: StudyPassFragment, private val kind: Int) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            9 -> {
                val scrollView = fragment.binding.scrollView
                val atBottom = scrollView.getChildAt(0).bottom <= scrollView.height + scrollView.scrollY
                if (atBottom && !fragment.isLoading && !fragment.isStackEmpty) {
                    // A loading row stands last until the page arrives; showStackList drops it.
                    fragment.isLoading = true
                    fragment.teachersAdapter.items.add(null)
                    fragment.teachersAdapter.notifyItemInserted(fragment.teachersAdapter.items.size - 1)
                    fragment.stackOffset++
                    fragment.viewModel.getStackList(fragment, fragment.stackOffset)
                }
            }
        }
    }
}
