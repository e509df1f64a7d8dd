package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * AR view in room settings.
 */
data class ArViewInRoomSettings(
    @field:b_2("enabled") val enabled: Boolean = false,
    @field:b_2("basePathUrl") val basePathUrl: String = "",
    @field:b_2("extension") val extension: String = "",
    @field:b_2("decoratedExtension") val decoratedExtension: String = "",
    @field:b_2("imagesXmas") val xmasTreesImages: XmasTreesImages = XmasTreesImages(),
)
