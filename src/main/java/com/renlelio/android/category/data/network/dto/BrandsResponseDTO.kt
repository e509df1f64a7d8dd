package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

import androidx.annotation.Keep

/**
 * Brand lists are grouped by string key and default to an empty map.
 */
@Keep
data class BrandsResponseDTO(
    @JsonField("images")
    val image: ImageDTO? = null,
    @JsonField("brands")
    val brands: Map<String, List<BrandDTO>> = emptyMap()
)
