package address.phone

import android.content.Context

/**
 * Checks of the phone numbers a form holds; [context] gives the forms their messages.
 */
open class PhoneNumberValidator<T>(val context: Context) {

    companion object {
        private val FORMAT = Regex("^\\+?[ \\d()-]+$")

        /** Digits, spaces, brackets and dashes, after an optional leading '+'. */
        fun isValidFormat(number: String): Boolean = FORMAT.matches(number)

        /** The limits do not count a leading '+'. */
        fun isValidLength(number: String, minLength: Int, maxLength: Int): Boolean =
            number.removePrefix("+").length in minLength..maxLength
    }
}
