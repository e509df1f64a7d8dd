package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only skuId and quantity are required. isTermsAccepted defaults to true, and isShipFromStore
 * stays null, which is distinct from false.
 */
data class BasketProductRequestBody(
        @JsonField("skuId")
        val skuId: String,
        @JsonField("quantity")
        val quantity: Int,
        @JsonField("childItems")
        val childItems: List<ChildBasketProductRequestBody>? = null,
        @JsonField("asafProperties")
        val asafProperties: ASAFPropertiesRequestBody? = null,
        @JsonField("isTermsAccepted")
        val isTermsAccepted: Boolean = true,
        @JsonField("isShipFromStore")
        val isShipFromStore: Boolean? = null
)
