package com.renlelio.android.category.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

/**
 * Property names differ from the JSON keys, e.g. imageSquare reads "heroImageSquare".
 */
@Keep
data class ImageDTO(
    @JsonField("heroImageSkinny") val imageHeroSkinny: String = "",
    @JsonField("heroImageSquare") val imageSquare: String = "",
    @JsonField("heroImage") val imageHero: String = "",
)
