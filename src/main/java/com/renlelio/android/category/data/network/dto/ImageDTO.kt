/*
 * Maps three hero image JSON keys to properties whose names differ from the keys, and @Keep stops
 * shrinking from removing or renaming it.
 */
package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ImageDTO(
    @SerializedName("heroImageSkinny") val imageHeroSkinny: String = "",
    @SerializedName("heroImageSquare") val imageSquare: String = "",
    @SerializedName("heroImage") val imageHero: String = "",
)
