/*
 * Holds one colour swatch of a product, which Gson maps from JSON keys onto private fields. Only
 * the swatch image URL, SKU id and availability flag have getters; the other colour and image
 * fields stay private.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Color Swatches information for product variations
 */
data class ColorSwatchesDto(
    @field:SerializedName("basicColor")
    private val basicColor: String? = null,
    @field:SerializedName("color")
    private val color: String? = null,
    @field:SerializedName("colorSwatchUrl")
    private val colorSwatchUrl: String,
    @field:SerializedName("imageUrl")
    private val imageUrl: String? = null,
    @field:SerializedName("isAvailable")
    private val isAvailable: Boolean,
    @field:SerializedName("skuId")
    private val skuId: String
) {
    fun getColorSwatchUrl(): String = colorSwatchUrl
    fun getSkuId(): String = skuId
    fun isAvailable(): Boolean = isAvailable
}
