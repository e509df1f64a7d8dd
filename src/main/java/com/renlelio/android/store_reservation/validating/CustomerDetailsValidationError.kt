/*
 * Collects one error message per customer field into a single unchecked exception; each message
 * starts as an empty string.
 */
package com.renlelio.android.store_reservation.validating

class CustomerDetailsValidationError : RuntimeException() {
    @JvmField
    var nameError: String = ""

    @JvmField
    var emailError: String = ""

    @JvmField
    var phoneNumberError: String = ""

    @JvmField
    var postcodeError: String = ""
}
