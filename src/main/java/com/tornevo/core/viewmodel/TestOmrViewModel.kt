package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.tornevo.core.Appx
import com.tornevo.core.model.TestOmrTestStatus
import network.ApiCallback
import network.ApiClient
import session.LoginManager

/** The OMR test under way; its status goes to the app's API. */
class TestOmrViewModel : ViewModel() {
    var testId: String? = null

    fun setTestStatus(status: TestOmrTestStatus) {
        val fields = mapOf("testId" to testId, "userId" to LoginManager(Appx.instance).getUserId(), "status" to status.name)
        ApiClient.post("omr_test_status", fields, Any::class.java, ApiCallback<Any> { _, _ -> })
    }
}
