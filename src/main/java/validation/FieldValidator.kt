package validation

import android.util.Patterns

/** Checks of a form field's trimmed text. */
object FieldValidator {
    /** A required field: not empty. */
    @JvmStatic
    fun isValidField(text: String) = text.isNotEmpty()

    /** An email address; an empty one passes only when it is not required. */
    @JvmStatic
    fun isValidEmail(email: String, required: Boolean) =
        if (email.isEmpty()) !required else Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A person's name: not empty, no digits. */
    @JvmStatic
    fun isValidName(name: String) = name.isNotEmpty() && name.none { it.isDigit() }
}
