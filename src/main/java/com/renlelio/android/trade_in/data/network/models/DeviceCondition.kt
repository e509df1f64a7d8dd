/*
 * Gson model pairing a question ID with its answer; either may be null.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class DeviceCondition(
    @SerializedName("questionID")
    val questionID: String?,
    @SerializedName("answer")
    val answer: String?,
)
