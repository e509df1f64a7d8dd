package com.renlelio.android.installation_survey.data.network

import json.JsonField

/**
 * stepNumber is kept as a String, not parsed into a number.
 */
data class Analytics(
    @JsonField("stepNumber")
    val stepNumber: String,

    @JsonField("stepName")
    val stepName: String
)
