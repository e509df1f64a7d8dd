/*
 * Carries one page of the gallery response: optional titles and body text, that page's media posts
 * and the total page count.
 */
package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName

data class UgcGalleryContentDTO(
    @SerializedName("navigationTitle") val navigationTitle: String? = null,
    @SerializedName("descriptionTitle") val descriptionTitle: String? = null,
    @SerializedName("descriptionBody") val descriptionBody: String? = null,
    @SerializedName("assets") val assets: List<UgcMediaPostVideoAndImageDTO> = listOf(),
    @SerializedName("totalPages") val totalPages: Int = 0
)
