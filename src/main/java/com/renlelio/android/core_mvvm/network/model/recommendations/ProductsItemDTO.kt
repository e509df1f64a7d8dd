/*
 * Describes one recommended product as Gson reads it; the JSON key prices feeds the field named
 * price.
 */
package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.utilsModels.PriceDTO

/**
 * Because price has no default, Kotlin gives this class no no-argument constructor, so the other
 * defaults apply only when Kotlin code calls the constructor.
 */
data class ProductsItemDTO(
    @SerializedName("prices")
    val price: PriceDTO,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("promotionalMessages")
    val promotionalMessages: List<String> = emptyList(),
    @SerializedName("skuId")
    val skuId: String? = "",
    @SerializedName("customEventID")
    val customEventID: String? = null,
    @SerializedName("brand")
    val brand: String? = ""
)
