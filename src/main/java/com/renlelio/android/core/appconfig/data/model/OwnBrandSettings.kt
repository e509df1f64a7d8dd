/*
 * Groups one BrandSettings under each of the "renlelio" and "anyday" keys of config JSON.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * The property names differ in case from their JSON keys, and an absent key yields a default
 * BrandSettings.
 */
public data class OwnBrandSettings(
    @field:SerializedName("renlelio")
    val renleLio: BrandSettings = BrandSettings(),
    @field:SerializedName("anyday")
    val anyDay: BrandSettings = BrandSettings(),
)
