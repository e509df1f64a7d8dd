/*
 * Pairs a post's image size variants with an optional list of video strings.
 */
package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName

data class UgcMediaDTO(
    @SerializedName("images") val images: List<ImagesForUgcComponentDTO>,
    @SerializedName("videos") val videos: List<String>? = null
)
