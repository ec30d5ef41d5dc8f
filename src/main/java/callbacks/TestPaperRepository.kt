package callbacks

import android.content.Context
import com.google.gson.Gson
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.utils.AppUtils

/** The test papers kept on the device, as JSON in the app preferences under "TEST_PAPER_<test id>". */
class TestPaperRepository(context: Context) {
    private val prefs = AppUtils.getPreferences(context)

    fun isTestPaperPresent(test: TestTitleModel) = prefs.contains("TEST_PAPER_" + test.id)

    fun getTestPaperPresent(test: TestTitleModel): TestPaperModel =
        Gson().fromJson(prefs.getString("TEST_PAPER_" + test.id, null), TestPaperModel::class.java)
}
