package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable. An entry pairs a question ID with its answer.
 */
data class DeviceCondition(
    @JsonField("questionID")
    val questionID: String?,
    @JsonField("answer")
    val answer: String?,
)
