package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only imagesUrlList has a default; returnURL is nullable but must still be passed.
 */
data class RecentOrderDTO(
    @b_2("total")
    val total: Double,
    @b_2("id")
    val id: String,
    @b_2("date")
    val date: String,
    @b_2("imageURL")
    val imagesUrlList: List<String> = emptyList(),
    @b_2("returnURL")
    val returnURL: String?,
)
