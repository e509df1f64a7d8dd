/*
 * Holds three string variants of one image, read by Gson from the small, medium and original keys.
 */
package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName

data class ImagesForUgcComponentDTO(
    @SerializedName("small") val small: String,
    @SerializedName("medium") val medium: String,
    @SerializedName("original") val original: String,
)
