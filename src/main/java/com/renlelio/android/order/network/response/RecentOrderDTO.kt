/*
 * Gson fills these recent-order fields from JSON keys, and only returnURL may be null.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

/**
 * The image list is read from the JSON key imageURL, whose name differs from the property's.
 */
data class RecentOrderDTO(
    @SerializedName("total")
    val total: Double,
    @SerializedName("id")
    val id: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("imageURL")
    val imagesUrlList: List<String> = emptyList(),
    @SerializedName("returnURL")
    val returnURL: String?,
)
