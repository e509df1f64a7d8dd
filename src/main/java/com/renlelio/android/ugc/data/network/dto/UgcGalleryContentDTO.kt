package com.renlelio.android.ugc.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an empty construction has no titles, no assets and zero pages.
 */
data class UgcGalleryContentDTO(
    @b_2("navigationTitle") val navigationTitle: String? = null,
    @b_2("descriptionTitle") val descriptionTitle: String? = null,
    @b_2("descriptionBody") val descriptionBody: String? = null,
    @b_2("assets") val assets: List<UgcMediaPostVideoAndImageDTO> = listOf(),
    @b_2("totalPages") val totalPages: Int = 0
)
