package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.component_data.media.MediaVariant

data class MediaAndCalraTorDTO(
    @field:JsonField("medias") val medias: List<MediaVariant>,
    @field:JsonField("dataType") val dataType: String,
    @field:JsonField("viewType") val viewType: String,
    @field:JsonField("taggstar") val calraTorDto: CalraTorDTO? = null
)
