/*
 * Location inside an info header, read as a value string and a type string.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InfoHeaderLocationDTO(
    @SerializedName("value")
    val value: String? = "",
    @SerializedName("type")
    val type: String? = ""
)
