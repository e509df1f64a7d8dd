package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Client-side validation rules for the address form.
 */
data class AddressFormValidationRulesDTO(
    @field:SerializedName("nameRule") val nameRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("mobilePhoneNumberRule") val mobilePhoneNumberRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("alternativeNumberRule") val alternativeNumberRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("streetRule") val streetRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("townRule") val townRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("countyRule") val countyRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("postcodeRule") val postcodeRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
    @field:SerializedName("addressFinderRule") val addressFinderRule: AddressFormFieldRuleDTO = AddressFormFieldRuleDTO(),
)
