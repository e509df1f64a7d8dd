package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to an empty string, so the class can be built with no arguments.
 */
data class APIURLs(
    @JsonField("vat")
    val vat: String = "",
    @JsonField("appGooglePlayDetails")
    val appGooglePlayDetails: String = "",
    @JsonField("siteGooglePlayDetails")
    val siteGooglePlayDetails: String = ""
)
