/*
 * Gson model for one step: title and line1 are typed non-null, information and imageURL may be
 * null, and analytics nests the step's number and name.
 */
package com.renlelio.android.installation_survey.data.network

import com.google.gson.annotations.SerializedName

data class MelroFenStepDTO(
    @SerializedName("title")
    val title: String,
    @SerializedName("line1")
    val line1: String,
    @SerializedName("information")
    val information: String?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("analytics")
    val analytics: Analytics
)
