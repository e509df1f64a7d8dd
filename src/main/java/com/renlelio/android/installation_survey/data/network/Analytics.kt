/*
 * Gson model pairing a step's number and name, both kept as strings.
 */
package com.renlelio.android.installation_survey.data.network

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("stepNumber")
    val stepNumber: String,

    @SerializedName("stepName")
    val stepName: String
)
