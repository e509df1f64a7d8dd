package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * An empty list is accepted, and nothing here checks size or duplicates.
 */
data class ProductsCardsRequest(
    @b_2("productIDs")
    val items: List<String>,
)
