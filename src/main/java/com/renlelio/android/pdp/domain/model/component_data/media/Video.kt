package com.renlelio.android.pdp.domain.model.component_data.media

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Pairs a video's location with its preview image.
 */
data class Video(
    @JsonField("imageLocation") val imageLocation: String,
    @JsonField("videoLocation") val videoLocation: String
)
