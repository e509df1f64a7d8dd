/*
 * A Double amount with its currency string, read by Gson.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class AmountDTO(
    @SerializedName("value")
    val value: Double,
    @SerializedName("currency")
    val currency: String
)
