package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both bounds default to 0; nothing here checks minLength <= maxLength.
 */
data class AddressFormFieldRuleDTO(
    @JsonField("minLength")
    val minLength: Int = 0,
    @JsonField("maxLength")
    val maxLength: Int = 0
)
