/*
 * Holds one user-generated media post as Gson maps it from JSON: caption, publisher and other text
 * fields, linked products, tags and a nested media object.
 */
package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Only customEventID is a var, so it can be set after parsing; data-class equality compares every
 * property, including it.
 */
data class UgcMediaPostVideoAndImageDTO(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("caption") val caption: String,
    @field:SerializedName("publishedDate") val publishedDate: String,
    @field:SerializedName("source") val source: String,
    @field:SerializedName("publisher") val publisher: String,
    @field:SerializedName("isPartner") val isPartner: Boolean = false,
    @field:SerializedName("accessibleTitle") val accessibleTitle: String,
    @field:SerializedName("products") val products: List<UgcProductsDTO>,
    @field:SerializedName("tags") val tags: List<String>,
    @field:SerializedName("media") val media: UgcMediaDTO,
    @field:SerializedName("customEventID") var customEventID: String? = null
)
