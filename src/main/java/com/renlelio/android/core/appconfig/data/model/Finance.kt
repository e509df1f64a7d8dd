/*
 * Pairs a name with a website, each defaulting to an empty string.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class Finance(
    @SerializedName("name") val name: String = "",
    @SerializedName("website") val website: String = ""
)
