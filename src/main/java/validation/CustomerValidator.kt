/*
 * Validates the store-reservation customer details. Each of four field checks throws its own error
 * type carrying a message from the Context's string resources. validate runs all four through
 * messageOf, which catches each error so one failing field does not stop the others, then throws
 * one combined error.
 */
package validation

import android.content.Context
import android.util.Patterns
import com.renlelio.android.R
import com.renlelio.android.core.models.store_reservation.CustomerDetails
import com.renlelio.android.store_reservation.data.validating.CustomerDetailsValidationError
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerEmail
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerName
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerPhoneNumber
import com.renlelio.android.store_reservation.data.validating.InvalidCustomerPostcode

/** Checks the reservation form's customer fields; each check throws its field's error with the message to show. */
class CustomerValidator(private val context: Context) {

    fun validateCustomerName(name: CharSequence?) {
        if (name.isNullOrBlank()) throw InvalidCustomerName(context.getString(R.string.first_name_error))
    }

    fun validateEmail(email: CharSequence?) {
        // The pattern is matched against the trimmed text, so surrounding spaces pass; blank input
        // fails before any matching.
        if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())
            throw InvalidCustomerEmail(context.getString(R.string.error_invalid_email))
    }

    fun validatePhoneNumber(phoneNumber: CharSequence?) {
        // Only digits are counted, so separators are ignored and null counts as zero. For example,
        // "07700 900123" has 11 digits and passes, while "+44 7700 900123" has 12 and fails.
        val digits = phoneNumber?.count { it.isDigit() } ?: 0
        if (digits !in 10..11) throw InvalidCustomerPhoneNumber(context.getString(R.string.phone_invalid))
    }

    fun validatePostcode(postcode: CharSequence?) {
        // Only blankness is checked; the postcode's format is not.
        if (postcode.isNullOrBlank()) throw InvalidCustomerPostcode(context.getString(R.string.address_postcode_error))
    }

    /**
     * Checks every field at once; when any fails, one [CustomerDetailsValidationError] carries each
     * field's message (empty for the fields that passed).
     */
    fun validate(customerDetails: CustomerDetails) {
        // The fields are filled in order, and each holds an empty string when its check passed.
        val error = CustomerDetailsValidationError()
        error.customerNameError = messageOf { validateCustomerName(customerDetails.name) }
        error.customerEmailError = messageOf { validateEmail(customerDetails.email) }
        error.customerPhoneNumberError = messageOf { validatePhoneNumber(customerDetails.phoneNumber) }
        error.customerPostcodeError = messageOf { validatePostcode(customerDetails.postCode) }
        // Throws only when at least one message is non-empty; otherwise validate returns normally.
        if (listOf(error.customerNameError, error.customerEmailError, error.customerPhoneNumberError,
                error.customerPostcodeError).any { it.isNotEmpty() }) throw error
    }

    private fun messageOf(check: () -> Unit): String =
        try {
            check()
            ""
        } catch (invalid: RuntimeException) {
            // Any RuntimeException from the check is caught here, and a null message becomes an
            // empty string.
            invalid.message.orEmpty()
        }
}
