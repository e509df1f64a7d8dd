package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * customEventID is the only var; data-class equality includes it, so setting it after construction
 * changes equals and hashCode.
 */
data class UgcMediaPostVideoAndImageDTO(
    @field:b_2("id") val id: String,
    @field:b_2("type") val type: String,
    @field:b_2("caption") val caption: String,
    @field:b_2("publishedDate") val publishedDate: String,
    @field:b_2("source") val source: String,
    @field:b_2("publisher") val publisher: String,
    @field:b_2("isPartner") val isPartner: Boolean = false,
    @field:b_2("accessibleTitle") val accessibleTitle: String,
    @field:b_2("products") val products: List<UgcProductsDTO>,
    @field:b_2("tags") val tags: List<String>,
    @field:b_2("media") val media: UgcMediaDTO,
    @field:b_2("customEventID") var customEventID: String? = null
)
