/*
 * Gson-mapped basket API response: delivery qualification messages, optional trade-in quotes, a
 * nullable basket, and a list of basket errors.
 */
package com.renlelio.android.basket.data.network.dto.basket

import com.google.gson.annotations.SerializedName

data class BasketResponse(
    @SerializedName("deliveryQualifications")
    val deliveryQualifications: DeliveryQualifications,
    @SerializedName("tradeInQuotes")
    val tradeInQuotes: List<CurrentQuote>? = emptyList(),
    @SerializedName("basket")
    val basket: Basket?,
    @SerializedName("errors")
    val errors: List<BasketError> = emptyList(),
)
