/*
 * Pairs a total's type string, marked with the AmountType annotation on its getter, with its
 * amount.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName
import com.renlelio.android.order.network.response.types.AmountType

data class TotalDTO(
    @SerializedName("type")
    @get:AmountType
    val type: String,

    @SerializedName("amount")
    val amount: AmountDTO,
)
