package fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.R
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.adapter.ClickActionListener
import com.tornevo.core.model.TestAttemptModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.TestOmrViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel

/** Shows a "View result" dialog whose button runs ClickActionListener action with (test, fragment, dialog). */
internal fun Fragment.offerResult(test: Any, action: Int) {
    val dialog = Dialog(requireContext())
    dialog.setContentView(Button(requireContext()).apply {
        setText(R.string.view_result)
        setOnClickListener(ClickActionListener(test, this@offerResult, dialog, action))
    })
    dialog.show()
}

/** A fragment of a series' tests that offers their results; "View result" runs ClickActionListener resultAction. */
abstract class TestResultHost(private val resultAction: Int) : Fragment() {
    lateinit var testSeriesViewModel: TestSeriesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
    }

    fun showResultDialog(test: TestTitleModel) = offerResult(test, resultAction)

    /** Shows the user's marks in the test, or that the result is not out when there is no attempt. */
    fun showTestAttempt(attempt: TestAttemptModel?) {
        val text = if (attempt != null) getString(R.string.test_marks, attempt.marks, attempt.total) else getString(R.string.result_not_declared)
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}

class TestTitleFragment : TestResultHost(11) {
    @JvmField
    val testTitleFragmentListener: TestTitleFragment = this
}

class TestTitleListFragment : TestResultHost(13) {
    @JvmField
    val testTitleFragmentListener: TestTitleListFragment = this
}

class TestTitleSeriesFragment : TestResultHost(14) {
    @JvmField
    val testTitleFragmentListener: TestTitleSeriesFragment = this
}

class TestTitleFolderFragment : TestResultHost(15) {
    @JvmField
    val testTitleFragmentListener: TestTitleFolderFragment = this
}

/** OMR and PDF tests; "View result" ends the OMR test and opens its result. */
class TestPdfFragment : Fragment() {
    lateinit var testOmrViewModel: TestOmrViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testOmrViewModel = ViewModelProvider(this).get(TestOmrViewModel::class.java)
    }

    fun showResultDialog(test: TestPdfModel) {
        testOmrViewModel.testId = test.id
        offerResult(test, 12)
    }

    fun showResult(test: TestPdfModel) =
        startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url", test.resultUrl).putExtra("title", test.title))
}
