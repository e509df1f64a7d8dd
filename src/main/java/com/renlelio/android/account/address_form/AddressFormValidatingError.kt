package com.renlelio.android.account.address_form

/**
 * The address form's field errors, thrown when a save fails validation; a null message means the
 * field is valid.
 */
class AddressFormValidatingError : Throwable() {
    var firstNameError: String? = null
    var lastNameError: String? = null
    var mobilePhoneError: String? = null
    var alternativePhoneError: String? = null
    var addressStreet1Error: String? = null
    var addressStreet2Error: String? = null
    var addressStreet3Error: String? = null
    var addressCityError: String? = null
    var addressCountyError: String? = null
    var addressPostcodeError: String? = null
    var addressLookupError: String? = null
}
