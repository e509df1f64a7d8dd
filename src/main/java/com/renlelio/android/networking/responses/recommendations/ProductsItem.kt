/*
 * Gson model of one recommended product; the JSON "prices" key fills price, and absent keys keep
 * the empty defaults.
 */
package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName

import com.renlelio.android.product_common.models.Price

data class ProductsItem(
        @SerializedName("prices") var price: Price = Price(),
        @SerializedName("imageUrl") var imageUrl: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("promotionalMessage") var promotionalMessage: String = ""
)
