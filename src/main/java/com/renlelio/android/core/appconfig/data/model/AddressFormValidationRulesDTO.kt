package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Client-side validation rules for the address form.
 */
data class AddressFormValidationRulesDTO(
    @field:b_2("nameRule") val nameRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("mobilePhoneNumberRule") val mobilePhoneNumberRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("alternativeNumberRule") val alternativeNumberRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("streetRule") val streetRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("townRule") val townRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("countyRule") val countyRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("postcodeRule") val postcodeRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:b_2("addressFinderRule") val addressFinderRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
)
