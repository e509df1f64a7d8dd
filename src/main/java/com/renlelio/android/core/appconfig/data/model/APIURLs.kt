/*
 * Holds configured URLs read by Gson; every parameter has a default, so keys absent from JSON stay
 * empty strings.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class APIURLs(
    @SerializedName("vat")
    val vat: String = "",
    @SerializedName("appGooglePlayDetails")
    val appGooglePlayDetails: String = "",
    @SerializedName("siteGooglePlayDetails")
    val siteGooglePlayDetails: String = ""
)
