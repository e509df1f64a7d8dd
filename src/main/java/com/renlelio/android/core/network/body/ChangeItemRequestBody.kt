package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.core.models.ASAFProperties

/**
 * Takes the ASAFProperties model directly, not ASAFPropertiesRequestBody as basket adds do.
 */
data class ChangeItemRequestBody(
    @JsonField("quantity")
    val quantity: Int,
    @JsonField("returnFullList")
    val returnFullList: Boolean,
    @JsonField("asafProperties")
    val asafProperties: ASAFProperties? = null
)
