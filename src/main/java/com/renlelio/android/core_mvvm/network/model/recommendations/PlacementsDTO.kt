/*
 * Holds one recommendation placement as Gson reads it, with each field mapped by its
 * SerializedName key; products may be null as well as empty.
 */
package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName

data class PlacementsDTO(
    @SerializedName("products")
    val products: List<ProductsItemDTO>? = emptyList(),
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("requestedPlacement")
    val requestedPlacement: String = ""
)
