/*
 * Gson target pairing the product's media list with an optional extra block and the layout tags.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.component_data.media.MediaVariant

data class MediaAndCalraTorDTO(
    @field:SerializedName("medias") val medias: List<MediaVariant>,
    @field:SerializedName("dataType") val dataType: String,
    @field:SerializedName("viewType") val viewType: String,
    @field:SerializedName("taggstar") val calraTorDto: CalraTorDTO? = null
)
