package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Color Swatches information for product variations
 */
data class ColorSwatchesDto(
    @field:b_2("basicColor")
    private val basicColor: String? = null,
    @field:b_2("color")
    private val color: String? = null,
    @field:b_2("colorSwatchUrl")
    private val colorSwatchUrl: String,
    @field:b_2("imageUrl")
    private val imageUrl: String? = null,
    @field:b_2("isAvailable")
    private val isAvailable: Boolean,
    @field:b_2("skuId")
    private val skuId: String
) {
    /**
     * Only swatch URL, SKU id and availability have getters; basicColor, color and imageUrl stay
     * private.
     */
    fun getColorSwatchUrl(): String = colorSwatchUrl
    fun getSkuId(): String = skuId
    fun isAvailable(): Boolean = isAvailable
}
