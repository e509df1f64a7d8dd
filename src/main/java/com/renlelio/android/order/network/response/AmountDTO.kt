package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The amount is held as a Double.
 */
data class AmountDTO(
    @b_2("value")
    val value: Double,
    @b_2("currency")
    val currency: String
)
