/*
 * Request body whose items list Gson writes under the JSON key "productIDs".
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class ProductsCardsRequest(
    @SerializedName("productIDs")
    val items: List<String>,
)
