package address.form

/**
 * Checks whether any field of the address form has an error.
 *
 * @return true if any error message is set or the marketing preference has an error.
 */
public val AddressFormFieldsErrors.isIncomplete: Boolean
    get() = listOf(
        firstNameErrorMessage,
        lastNameErrorMessage,
        mobilePhoneErrorMessage,
        alternativePhoneErrorMessage,
        addressStreet1ErrorMessage,
        addressStreet2ErrorMessage,
        addressStreet3ErrorMessage,
        addressCityErrorMessage,
        addressCountyErrorMessage,
        addressPostcodeErrorMessage,
        addressFinderErrorMessage
    ).any { it.isNotEmpty() } || marketingPrefHasError
