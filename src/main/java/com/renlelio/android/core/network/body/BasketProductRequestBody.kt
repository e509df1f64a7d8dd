package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Callers that omit isTermsAccepted send true; childItems and asafProperties default to null.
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
)
