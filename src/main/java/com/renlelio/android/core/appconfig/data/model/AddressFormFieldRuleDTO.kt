/*
 * Gson-mapped length limits for an address form field; keys missing from the JSON default to zero.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class AddressFormFieldRuleDTO(
    @SerializedName("minLength")
    val minLength: Int = 0,
    @SerializedName("maxLength")
    val maxLength: Int = 0
)
