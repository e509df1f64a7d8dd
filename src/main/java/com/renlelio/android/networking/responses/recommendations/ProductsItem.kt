package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName as b_2

import com.renlelio.android.product_common.models.Price

/**
 * The annotation name "prices" differs from the property name price; other fields default to
 * empty.
 */
data class ProductsItem(
        @b_2("prices") var price: Price = Price(),
        @b_2("imageUrl") var imageUrl: String = "",
        @b_2("id") var id: String = "",
        @b_2("title") var title: String = "",
        @b_2("promotionalMessage") var promotionalMessage: String = ""
)
