package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.order.network.response.types.AmountType

/**
 * The get: target puts AmountType on the getter of type, not the parameter.
 */
data class TotalDTO(
    @b_2("type")
    @get:AmountType
    val type: String,

    @b_2("amount")
    val amount: AmountDTO,
)
