package com.renlelio.android.pdp.domain.model.component_data.media

import serialization.JsonField

/**
 * Pairs a video's location with its preview image.
 */
data class Video(
    @JsonField("imageLocation") val imageLocation: String,
    @JsonField("videoLocation") val videoLocation: String
)
