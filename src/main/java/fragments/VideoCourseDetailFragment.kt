package fragments

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tornevo.core.R
import com.tornevo.core.adapter.ClickActionListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.viewmodel.CourseViewModel
import layouts.CourseDetailBinding

/** The page of the course of argument "courseModel": request access to it, or buy it from a bottom sheet. */
class VideoCourseDetailFragment : Fragment() {
    lateinit var courseViewModel: CourseViewModel
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    lateinit var binding: CourseDetailBinding

    /** 1 once the user chose to buy the course. */
    @JvmField
    var purchaseMode = 0
    private var pleaseWaitDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        videoCourseDetailFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseDetailBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val course = requireArguments().getSerializable("courseModel") as CourseModel
        binding.requestAccessButton.setOnClickListener(ClickActionListener(binding, this, course, 16))
        binding.buyButton.setOnClickListener { showPurchaseSheet(course) }
    }

    /** Waits for the purchase options, shown in a bottom sheet. */
    private fun showPurchaseSheet(course: CourseModel) {
        pleaseWaitDialog = ProgressDialog.show(requireContext(), null, getString(R.string.please_wait))
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(Button(requireContext()).apply {
            setText(R.string.buy_now)
            setOnClickListener(ClickActionListener(this@VideoCourseDetailFragment, sheet, course, 17))
        })
        sheet.show()
    }

    fun dismissPleaseWaitDialog() {
        pleaseWaitDialog?.dismiss()
    }

    /** The API's answer: the request recorded (it opens nothing until paid), or why not. */
    fun onAccessRequested(answer: Map<String, Any?>?, message: String?) {
        val context = binding.root.context
        Toast.makeText(context, if (answer != null) context.getString(R.string.request_received) else message, Toast.LENGTH_SHORT).show()
    }
}
