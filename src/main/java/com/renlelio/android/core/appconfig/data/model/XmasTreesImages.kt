package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each URL is an empty string when missing from the config.
 */
data class XmasTreesImages(
    // The URL of un-decorated tree.
    @field:SerializedName("urlNotDecorated")
    val urlNotDecorated: String = "",
    // The URL of decorated tree.
    @field:SerializedName("urlDecorated")
    val urlDecorated: String = ""
)
