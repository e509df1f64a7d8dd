/*
 * Gson-mapped media for one SKU: image location strings and Video entries, keyed by the skuId that
 * Variant requires.
 */
package com.renlelio.android.pdp.domain.model.component_data.media

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

data class MediaVariant(
    @SerializedName("imageLocations")
    val imageLocations: List<String>,
    @SerializedName("videos")
    val videos: List<Video>,
    @SerializedName("skuId")
    override val skuId: String,
) : Variant
