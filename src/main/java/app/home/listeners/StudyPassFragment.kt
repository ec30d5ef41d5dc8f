/*
 * Shows the study pass screen: a banner slider above a list of stacks held in a RecyclerView
 * inside a NestedScrollView. The view is bound by hand in onCreateView. onViewCreated then sets up
 * the adapter, shows any cached stacks, and requests slider data and the stack list from the view
 * model, passing this fragment as the callback target. showStackList drops the adapter's last item
 * on each call and clears the list when stackOffset is 0; setupSlider picks one of two slider
 * views.
 */
package app.home.listeners

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.activity.MainActivity
import com.tornevo.core.adapter.CardSliderAdapter
import com.tornevo.core.adapter.SliderAdapter
import com.tornevo.core.adapter.StudyPassTeachersAdapter
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.model.StudyPassStackCategoryModel
import com.tornevo.core.utils.AppUtils
import com.github.islamkhsh.CardSliderViewPager
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import databinding.StudyPassBinding
import config.AppConfig
import sliderbinding.SliderLayoutBinding
import callbacks.StackCategoryView
import callbacks.StackDataListener
import callbacks.StudyPassView
import util.ViewBindingUtil

class StudyPassFragment : BaseFragment(), StudyPassView, StackCategoryView, StackDataListener {
    /**
     * Read once when the fragment is created; setupSlider uses it both to pick the adapter and to
     * show one slider view while hiding the other.
     */
    val useCardSlider: Boolean = AppConfig.isCardSliderEnabled()
    lateinit var binding: StudyPassBinding
    lateinit var teachersAdapter: StudyPassTeachersAdapter
    /**
     * showStackList resets this to false when it drops the adapter's last item.
     */
    var isLoading = false
    /**
     * Set to true when showStackList receives an empty list while the adapter still holds items.
     */
    var isStackEmpty = false
    val sliderScrollTime = AppConfig.getSliderScrollTime()
    /**
     * Passed to getStackList; when it is 0, showStackList clears the adapter before adding the new
     * stacks.
     */
    var stackOffset = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds the layout by hand; a missing child view fails with its resource name
        val view = inflater.inflate(2131558987, null, false)
        // missingId is advanced just before each lookup, so a failed lookup falls through to the
        // throw naming that view. For example, if the scroll view is absent, missingId already
        // holds 2131363335.
        var missingId = 2131362124
        val sliderLayout = ViewBindingUtil.findChildViewById(2131362124, view)
        if (sliderLayout != null) {
            val sliderBinding = SliderLayoutBinding.bind(sliderLayout)
            missingId = 2131363001
            // This RelativeLayout and the two TextViews below must exist, but they are not kept in
            // the binding.
            if ((ViewBindingUtil.findChildViewById(2131363001, view) as RelativeLayout?) != null) {
                missingId = 2131363335
                val scrollView = ViewBindingUtil.findChildViewById(2131363335, view) as NestedScrollView?
                if (scrollView != null) {
                    missingId = 2131363377
                    val frameLayout = ViewBindingUtil.findChildViewById(2131363377, view) as FrameLayout?
                    if (frameLayout != null) {
                        missingId = 2131364023
                        val imageSlider = ViewBindingUtil.findChildViewById(2131364023, view) as SliderView?
                        if (imageSlider != null) {
                            missingId = 2131364083
                            val recyclerView = ViewBindingUtil.findChildViewById(2131364083, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131364635
                                if ((ViewBindingUtil.findChildViewById(2131364635, view) as TextView?) != null) {
                                    missingId = 2131364636
                                    if ((ViewBindingUtil.findChildViewById(2131364636, view) as TextView?) != null) {
                                        // The layout's root must be a LinearLayout; any other root
                                        // type fails this cast.
                                        val root = view as LinearLayout
                                        binding = StudyPassBinding(
                                            root,
                                            sliderBinding,
                                            scrollView,
                                            frameLayout,
                                            imageSlider,
                                            recyclerView,
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set before any data is shown, because showStackList
        // reads teachersAdapter.items and would fail on an uninitialised lateinit adapter.
        val layoutManager = LinearLayoutManager(requireContext())
        (binding.recyclerView as RecyclerView).layoutManager = layoutManager
        // The cast requires the host activity to be MainActivity.
        teachersAdapter = StudyPassTeachersAdapter(requireActivity() as MainActivity, false)
        (binding.recyclerView as RecyclerView).adapter = teachersAdapter
        viewModel.fetchStudyPassSlider(this, false)
        // Cached stacks are shown at once, before the new request at the current stackOffset is
        // made.
        if (!AppUtils.isListEmpty(
                viewModel.cachedStackList
            )
        ) {
            showStackList(viewModel.cachedStackList as ArrayList<StudyPassDataModel>)
        }
        viewModel.getStackList(this, stackOffset)
        (binding.scrollView as NestedScrollView).viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, 9))
    }

    override fun onStackCategories(stackCategories: List<StudyPassStackCategoryModel>) {
    }

    override fun showStackList(stackList: ArrayList<StudyPassDataModel>) {
        // An empty list with an empty adapter hides the list and returns before isStackEmpty is
        // set.
        if (AppUtils.isListEmpty(
                stackList
            )
        ) {
            if ((teachersAdapter.items as ArrayList<*>).size == 0) {
                (binding.recyclerView as RecyclerView).visibility = View.GONE
                return
            }
        }



        // Each call drops the adapter's last item and marks loading finished. With 5 items,
        // removeAt(4) runs and notifyItemRemoved gets 4, the list's new size. This also happens
        // when the new list is empty.
        if ((teachersAdapter.items as ArrayList<*>).size != 0) {
            isLoading = false
            val items = teachersAdapter.items as ArrayList<*>
            items.removeAt(items.size - 1)
            teachersAdapter.notifyItemRemoved(items.size)
        }

        if (!AppUtils.isListEmpty(stackList)) {
            (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
            // On the first page the adapter is emptied before adding, so the cached list shown in
            // onViewCreated is replaced rather than extended.
            if(stackOffset==0) {
                val items = teachersAdapter.items as ArrayList<*>
                val size = items.size
                items.clear()
                teachersAdapter.notifyItemRangeRemoved(0, size)
            }
            // The trailing slash is removed, so only an apiUrl equal to the address without it
            // matches.
            val excludeStackItem = "https://api.coaching.example/".removeSuffix("/")
            for (studyPassDataModel in stackList) {
                // Only the first matching stack with a non-empty picture is removed. The break
                // ends the loop right after removal, before the for-each iterator would see the
                // changed list and throw ConcurrentModificationException.
                if(studyPassDataModel.apiUrl==excludeStackItem && studyPassDataModel.picture.isNotEmpty()){
                    stackList.remove(studyPassDataModel)
                    break
                }
            }
            teachersAdapter.addItems(stackList)
            return
        }
        // Reached only for an empty list while the adapter had items, after its last item was
        // dropped above.
        isStackEmpty = true
    }

    override fun setupSlider() {
        // Both slider views have their visibility set before the data check, so with no slider
        // data the chosen slider stays visible but empty.
        val sliderUrls: List<SliderModel>? = viewModel.getSliderData()
        (binding.imageSlider as SliderView).visibility = if (useCardSlider) View.GONE else View.VISIBLE
        ((binding.cardSliderView as SliderLayoutBinding).root as RelativeLayout).visibility =
            if (useCardSlider) View.VISIBLE else View.GONE
        if (AppUtils.isListEmpty(
                sliderUrls
            )
        ) {
            return
        }
        if (useCardSlider) {
            // The card slider only gets an adapter; the auto-cycle settings below apply to the
            // image slider alone.
            val cardSliderAdapter = CardSliderAdapter(sliderUrls!!)
            ((binding.cardSliderView as SliderLayoutBinding).cardSliderViewPager as CardSliderViewPager).adapter =
                cardSliderAdapter
        } else {
            // The image slider cycles through sliderUrls every sliderScrollTime seconds, with
            // white and gray indicators.
            val sliderAdapter = SliderAdapter(activity, sliderUrls, false)

            (binding.imageSlider as SliderView).setSliderAdapter(sliderAdapter)
            (binding.imageSlider as SliderView).setIndicatorAnimation(IndicatorAnimationType.WORM)
            (binding.imageSlider as SliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            (binding.imageSlider as SliderView).setAutoCycleDirection(2)
            (binding.imageSlider as SliderView).indicatorSelectedColor = Color.WHITE
            (binding.imageSlider as SliderView).indicatorUnselectedColor = Color.GRAY
            (binding.imageSlider as SliderView).setScrollTimeInSec(sliderScrollTime)
            (binding.imageSlider as SliderView).startAutoCycle()
        }
    }

}
