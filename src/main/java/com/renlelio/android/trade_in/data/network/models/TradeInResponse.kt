/*
 * Gson model for a trade-in reply, holding the current quote and the find-your-device flag, either
 * possibly absent.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.models.basket.CurrentQuote

data class TradeInResponse(
    @SerializedName("currentQuote")
    val currentQuote: CurrentQuote?,
    @SerializedName("findYourDevice")
    val findYourDevice: FindYourDevice?
)
