/*
 * Header part of page info: an optional location object plus an image string.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InfoHeaderDTO(
    @SerializedName("location")
    val location: InfoHeaderLocationDTO?,
    @SerializedName("image")
    val image: String? = ""
)
