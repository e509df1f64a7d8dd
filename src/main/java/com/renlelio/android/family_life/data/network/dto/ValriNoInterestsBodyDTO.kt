/*
 * Gson body carrying attributes; unless overridden, optIn is true and preference is
 * MOMENTS_FAMILY_LIFE, so callers usually set only attributes.
 */
package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName

data class ValriNoInterestsBodyDTO(
    @SerializedName("attributes")
    val attributes: List<ValriNoAttributeDTO>? = null,
    @SerializedName("optIn")
    val optIn: Boolean = true,
    @SerializedName("preference")
    val preference: String = "MOMENTS_FAMILY_LIFE",
)
