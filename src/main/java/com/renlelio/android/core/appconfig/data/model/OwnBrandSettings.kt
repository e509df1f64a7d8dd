package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JSON keys are lowercase, unlike the camelCase properties; each brand defaults to a fresh
 * BrandSettings.
 */
public data class OwnBrandSettings(
    @field:JsonField("renlelio")
    val renleLio: BrandSettings = BrandSettings(),
    @field:JsonField("anyday")
    val anyDay: BrandSettings = BrandSettings(),
)
