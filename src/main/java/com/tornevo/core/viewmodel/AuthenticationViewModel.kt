/*
 * Collects the sign-up form into a field map, posts it to the API's signup endpoint, and tells the
 * SignUpListener whether a user came back.
 */
package com.tornevo.core.viewmodel

import androidx.lifecycle.ViewModel
import com.tornevo.core.model.SignUpModel
import listener.SignUpListener
import network.ApiCallback
import network.ApiClient

/** Sign-up through the app's API. */
class AuthenticationViewModel : ViewModel() {
    /** Registers the user; the listener gets the user with the session token, or the API's message. */
    fun signUpWithExtraFields2(
        fullName: String, password: String, emailId: String, mobileNumber: String, surname: String,
        state: String, district: String, address: String, city: String, photoPath: String, listener: SignUpListener
    ) {
        // Keys are the API's field names, and each parameter is sent as given, with no checks
        // here.
        val fields = mapOf(
            "name" to fullName, "password" to password, "email" to emailId, "phone" to mobileNumber,
            "surname" to surname, "state" to state, "district" to district, "address" to address, "city" to city,
            "photo" to photoPath
        )
        // A null user means failure, and a null message becomes an empty string, so signUpError
        // always gets text.
        ApiClient.post("signup", fields, SignUpModel::class.java, ApiCallback<SignUpModel> { user, message ->
            if (user != null) listener.userRegisteredSuccessfully(user) else listener.signUpError(message ?: "")
        })
    }
}
