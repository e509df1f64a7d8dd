package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * Non-null, so an ID must be supplied to build the body.
 */
data class BasketBody(
    @field:b_2("basketID") val basketID: String
)
