package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Products defaults to empty but is nullable, so callers must still check for null.
 */
data class PlacementsDTO(
    @JsonField("products")
    val products: List<ProductsItemDTO>? = emptyList(),
    @JsonField("id")
    val id: String = "",
    @JsonField("title")
    val title: String = "",
    @JsonField("requestedPlacement")
    val requestedPlacement: String = ""
)
