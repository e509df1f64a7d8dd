package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unless the caller overrides them, optIn defaults to true and preference to
 * "MOMENTS_FAMILY_LIFE".
 */
data class ValriNoInterestsBodyDTO(
    @b_2("attributes")
    val attributes: List<ValriNoAttributeDTO>? = null,
    @b_2("optIn")
    val optIn: Boolean = true,
    @b_2("preference")
    val preference: String = "MOMENTS_FAMILY_LIFE",
)
