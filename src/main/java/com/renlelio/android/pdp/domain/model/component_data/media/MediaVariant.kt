package com.renlelio.android.pdp.domain.model.component_data.media

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Media for one variant, matched by skuId.
 */
data class MediaVariant(
    @JsonField("imageLocations")
    val imageLocations: List<String>,
    @JsonField("videos")
    val videos: List<Video>,
    @JsonField("skuId")
    override val skuId: String,
) : Variant
