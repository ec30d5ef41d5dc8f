package listener

import com.tornevo.core.model.SignUpModel

/** The answer to a sign-up request. */
interface SignUpListener {
    fun userRegisteredSuccessfully(user: SignUpModel)
    fun signUpError(message: String)
}
