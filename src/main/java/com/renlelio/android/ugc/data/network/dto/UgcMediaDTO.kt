package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * images has no default, while videos defaults to null rather than an empty list.
 */
data class UgcMediaDTO(
    @b_2("images") val images: List<ImagesForUgcComponentDTO>,
    @b_2("videos") val videos: List<String>? = null
)
