/*
 * Gson model for a brands response, holding an optional image and brand lists grouped under string
 * keys.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class BrandsResponseDTO(
    @SerializedName("images")
    val image: ImageDTO? = null,
    @SerializedName("brands")
    val brands: Map<String, List<BrandDTO>> = emptyMap()
)
