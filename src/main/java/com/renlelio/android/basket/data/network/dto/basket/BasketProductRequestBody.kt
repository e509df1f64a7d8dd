/*
 * Gson request body for one basket line: a skuId and quantity, plus optional child items, ASAF
 * properties and ship-from-store flag.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

/**
 * isTermsAccepted defaults to true, so a caller that omits it still sends true.
 */
data class BasketProductRequestBody(
        @SerializedName("skuId")
        val skuId: String,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("childItems")
        val childItems: List<ChildBasketProductRequestBody>? = null,
        @SerializedName("asafProperties")
        val asafProperties: ASAFPropertiesRequestBody? = null,
        @SerializedName("isTermsAccepted")
        val isTermsAccepted: Boolean = true,
        @SerializedName("isShipFromStore")
        val isShipFromStore: Boolean? = null
)
