/*
 * Holds a default and a tablet image string, both empty unless set.
 */
package com.renlelio.android.core.models.images

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("default") val default: String = "",
    @SerializedName("tablet") val tablet: String = ""
)
