/*
 * Carries a report's reason, email and comment, which Gson serializes under the same JSON key
 * names.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

data class ReportRequestBody(

    @SerializedName("reason")
    val reason: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("comment")
    val comment: String


)
