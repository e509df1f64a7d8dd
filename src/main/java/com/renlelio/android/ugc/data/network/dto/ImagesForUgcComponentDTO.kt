package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three sizes are non-null with no defaults, so each must be supplied.
 */
data class ImagesForUgcComponentDTO(
    @b_2("small") val small: String,
    @b_2("medium") val medium: String,
    @b_2("original") val original: String,
)
