package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Equality compares all four fields, not id alone.
 */
data class UgcProductsDTO(
    @field:b_2("id") val id: String,
    @field:b_2("title") val title: String,
    @field:b_2("url") val url: String,
    @field:b_2("image") val image: String
)
