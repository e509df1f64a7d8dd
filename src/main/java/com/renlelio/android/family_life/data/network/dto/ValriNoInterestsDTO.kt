package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, unlike the body DTO, where optIn and preference are
 * non-null.
 */
data class ValriNoInterestsDTO(
    @b_2("attributes")
    val attributes: List<ValriNoAttributeDTO>? = null,
    @b_2("shopperId")
    val shopperId: String? = null,
    @b_2("updatedAt")
    val updatedAt: String? = null,
    @b_2("optIn")
    val optIn: Boolean? = null,
    @b_2("preference")
    val preference: String? = null,
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("bannerTypes")
    val bannerTypes: List<String>? = null
)
