/*
 * Gson-mapped body for adding one SKU to the basket, with optional child SKUs and asafProperties;
 * isTermsAccepted is true unless the caller overrides it.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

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
)
