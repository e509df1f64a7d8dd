/*
 * Holds the minimum and maximum length of each address form field and converts the config DTOs
 * into them field by field. Every rule defaults to zero for both limits, so
 * AddressFormValidationRules() with no arguments has minLength 0 and maxLength 0 on all eight
 * fields. Nothing here checks that minLength is at most maxLength.
 */
package address.form2

import com.renlelio.android.core.appconfig.data.model.AddressFormFieldRuleDTO
import com.renlelio.android.core.appconfig.data.model.AddressFormValidationRulesDTO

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

/**
 * The DTO's rules are passed by position, so this order must match the constructor's parameter
 * order; swapping two lines would give one field another field's limits without any compile error.
 */
fun AddressFormValidationRulesDTO.toDomain(): AddressFormValidationRules = AddressFormValidationRules(
    nameRule.toDomain(),
    mobilePhoneNumberRule.toDomain(),
    alternativeNumberRule.toDomain(),
    streetRule.toDomain(),
    townRule.toDomain(),
    countyRule.toDomain(),
    postcodeRule.toDomain(),
    addressFinderRule.toDomain(),
)

fun AddressFormFieldRuleDTO.toDomain(): AddressFormFieldRule = AddressFormFieldRule(minLength, maxLength)
