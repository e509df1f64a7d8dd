package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * questionId maps from the key "questionID". Every field is nullable.
 */
data class Question(
    @JsonField("gradingHelps")
    val gradingHelps: List<GradingHelp>?,
    @JsonField("questionID")
    val questionId: String?,
    @JsonField("question")
    val question: String?,
)
