package address.form2

/**
 * The address form's field rules, stored in AccountPreferences as JSON by SettingsPersister.
 */
data class AddressFormValidationRules(
    val nameRule: AddressFormFieldRule = AddressFormFieldRule(),
    val mobilePhoneNumberRule: AddressFormFieldRule = AddressFormFieldRule(),
    val alternativeNumberRule: AddressFormFieldRule = AddressFormFieldRule(),
    val streetRule: AddressFormFieldRule = AddressFormFieldRule(),
    val townRule: AddressFormFieldRule = AddressFormFieldRule(),
    val countyRule: AddressFormFieldRule = AddressFormFieldRule(),
    val postcodeRule: AddressFormFieldRule = AddressFormFieldRule(),
    val addressFinderRule: AddressFormFieldRule = AddressFormFieldRule(),
)

data class AddressFormFieldRule(val minLength: Int = 0, val maxLength: Int = 0)
