/*
 * Exception carrying one message per customer field, each empty by default and reassignable.
 */
package com.renlelio.android.store_reservation.data.validating

class CustomerDetailsValidationError: RuntimeException() {
    var customerNameError: String = ""
    var customerEmailError: String = ""
    var customerPhoneNumberError: String = ""
    var customerPostcodeError: String = ""
}
