package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * AR view in room settings.
 */
data class ArViewInRoomSettings(
    @field:SerializedName("enabled") val enabled: Boolean = false,
    @field:SerializedName("basePathUrl") val basePathUrl: String = "",
    @field:SerializedName("extension") val extension: String = "",
    @field:SerializedName("decoratedExtension") val decoratedExtension: String = "",
    @field:SerializedName("imagesXmas") val xmasTreesImages: XmasTreesImages = XmasTreesImages(),
)
