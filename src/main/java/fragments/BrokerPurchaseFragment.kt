/*
 * Shows a dialog with a broker-id input and a submit button. The click is handed to a
 * ClickActionListener along with the course body and the dialog. The API's answer comes back
 * through onBrokerPurchase as a short toast. Both late-init fields are set in onCreateView, so
 * they are ready by onViewCreated.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.R
import com.tornevo.core.adapter.ClickActionListener
import com.tornevo.core.model.BrokerBodyModel
import com.tornevo.core.viewmodel.CourseViewModel
import databinding.BrokerPurchaseBinding

/** Buys the course of argument "courseId" through a broker, whose id the user enters. */
class BrokerPurchaseFragment : DialogFragment() {
    lateinit var binding: BrokerPurchaseBinding
    lateinit var viewModel: CourseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        binding = BrokerPurchaseBinding(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments() throws when the fragment has no arguments, and a missing courseId
        // gives null.
        val body = BrokerBodyModel(requireArguments().getString("courseId"))
        binding.submitButton.setOnClickListener(ClickActionListener(this, body, requireDialog(), 10))
    }

    /** The API's answer: the purchase recorded (it opens nothing until paid), or why not. */
    fun onBrokerPurchase(answer: Map<String, Any?>?, message: String?) {
        val context = binding.rootView.context
        // Success shows request_received, and failure shows the API's message.
        Toast.makeText(context, if (answer != null) context.getString(R.string.request_received) else message, Toast.LENGTH_SHORT).show()
    }
}
