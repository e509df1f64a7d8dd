package address.form

/**
 * An immutable class containing error messages for the address form as a whole.
 *
 * @property firstNameErrorMessage error message for the first name field.
 * @property lastNameErrorMessage error message for the last name field.
 * @property mobilePhoneErrorMessage error message for the mobile phone field.
 * @property alternativePhoneErrorMessage error message for the alternative phone.
 * @property addressStreet1ErrorMessage an error message for the first line of the street name.
 * @property addressStreet2ErrorMessage an error message for the second line of the street name.
 * @property addressStreet3ErrorMessage an error message for the third line of the street name.
 * @property addressCityErrorMessage an error message for the city field.
 * @property addressCountyErrorMessage an error message for the county field.
 * @property addressPostcodeErrorMessage an error message for the postcode field.
 * @property addressFinderErrorMessage an error message for the address finder field.
 * @property marketingPrefHasError whether the marketing preference has an error.
 **/
data class AddressFormFieldsErrors(
    public val firstNameErrorMessage: String = "",
    public val lastNameErrorMessage: String = "",
    public val mobilePhoneErrorMessage: String = "",
    public val alternativePhoneErrorMessage: String = "",
    public val addressStreet1ErrorMessage: String = "",
    public val addressStreet2ErrorMessage: String = "",
    public val addressStreet3ErrorMessage: String = "",
    public val addressCityErrorMessage: String = "",
    public val addressCountyErrorMessage: String = "",
    public val addressPostcodeErrorMessage: String = "",
    public val addressFinderErrorMessage: String = "",
    public val marketingPrefHasError: Boolean = false
)
