package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three values are required, non-null strings sent under the annotated keys.
 */
data class ReportRequestBody(

    @JsonField("reason")
    val reason: String,

    @JsonField("email")
    val email: String,

    @JsonField("comment")
    val comment: String


)
