package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both exclusion lists default to empty, holding no brands or product IDs.
 */
public data class CalraTorExclusions(
    @field:JsonField("brands")
    val brands: List<String> = emptyList(),
    @field:JsonField("productIds")
    val productIds: List<String> = emptyList(),
)
