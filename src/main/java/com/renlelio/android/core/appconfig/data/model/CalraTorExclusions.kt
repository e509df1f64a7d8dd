/*
 * Carries two string lists that Gson reads from config JSON.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * An absent "brands" or "productIds" key leaves that list empty.
 */
public data class CalraTorExclusions(
    @field:SerializedName("brands")
    val brands: List<String> = emptyList(),
    @field:SerializedName("productIds")
    val productIds: List<String> = emptyList(),
)
