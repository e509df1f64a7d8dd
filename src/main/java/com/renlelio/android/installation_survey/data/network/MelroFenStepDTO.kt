package com.renlelio.android.installation_survey.data.network

import com.google.gson.annotations.SerializedName as JsonField

/**
 * information and imageURL may be absent; title, line1 and analytics are required.
 */
data class MelroFenStepDTO(
    @JsonField("title")
    val title: String,
    @JsonField("line1")
    val line1: String,
    @JsonField("information")
    val information: String?,
    @JsonField("imageURL")
    val imageURL: String?,
    @JsonField("analytics")
    val analytics: Analytics
)
