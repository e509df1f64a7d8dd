package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so every adjustment has a type and an amount.
 */
data class AdjustmentDTO(
    @b_2("type")
    val type: String,
    @b_2("amount")
    val amount: AmountDTO
)
