/*
 * Gson-mapped video entry pairing an image location with its video location.
 */
package com.renlelio.android.pdp.domain.model.component_data.media

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("imageLocation") val imageLocation: String,
    @SerializedName("videoLocation") val videoLocation: String
)
