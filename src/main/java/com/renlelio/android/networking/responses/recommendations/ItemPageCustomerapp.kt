package com.renlelio.android.networking.responses.recommendations

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an empty instance can be built without arguments.
 */
data class ItemPageCustomerapp(
        @b_2("title") var title: String = "",
        @b_2("products") var products: List<ProductsItem> = emptyList()
)
