/*
 * Gson model of one recommendation placement: a title plus products, defaulting to empty values.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName

data class ItemPageCustomerapp(
        @SerializedName("title") var title: String = "",
        @SerializedName("products") var products: List<ProductsItem> = emptyList()
)
