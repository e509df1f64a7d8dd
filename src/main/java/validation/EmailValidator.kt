package validation

import android.util.Patterns

/** Checks that a text is an e-mail address. */
class EmailValidator : Validator {
    override fun isValid(value: String?): Boolean =
        !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
}
