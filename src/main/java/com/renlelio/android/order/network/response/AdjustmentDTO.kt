/*
 * One order adjustment, read by Gson from the "type" and "amount" keys.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName

data class AdjustmentDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("amount")
    val amount: AmountDTO
)
