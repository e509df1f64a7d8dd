package com.renlelio.android.core_mvvm.network.model.recommendations

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.utilsModels.PriceDTO

/**
 * Price has no default, so every item must carry one, read from the JSON key "prices". skuId and
 * brand may still be null.
 */
data class ProductsItemDTO(
    @JsonField("prices")
    val price: PriceDTO,
    @JsonField("imageUrl")
    val imageUrl: String = "",
    @JsonField("id")
    val id: String = "",
    @JsonField("title")
    val title: String = "",
    @JsonField("promotionalMessages")
    val promotionalMessages: List<String> = emptyList(),
    @JsonField("skuId")
    val skuId: String? = "",
    @JsonField("customEventID")
    val customEventID: String? = null,
    @JsonField("brand")
    val brand: String? = ""
)
