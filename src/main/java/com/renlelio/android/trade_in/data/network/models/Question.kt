/*
 * Gson model for one condition question: its ID, text and optional grading help entries.
 */
package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("gradingHelps")
    val gradingHelps: List<GradingHelp>?,
    @SerializedName("questionID")
    val questionId: String?,
    @SerializedName("question")
    val question: String?,
)
