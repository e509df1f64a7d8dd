/*
 * Holds one product linked from a media post, as Gson maps it from JSON.
 */
package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key of the same name.
 */
data class UgcProductsDTO(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("url") val url: String,
    @field:SerializedName("image") val image: String
)
