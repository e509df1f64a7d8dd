package com.renlelio.android.installation_survey.data.network

import com.google.gson.annotations.SerializedName as JsonField

/**
 * stepNumber is kept as a String, not parsed into a number.
 */
data class Analytics(
    @JsonField("stepNumber")
    val stepNumber: String,

    @JsonField("stepName")
    val stepName: String
)
