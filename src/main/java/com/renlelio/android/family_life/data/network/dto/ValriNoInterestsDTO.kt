/*
 * Gson-mapped interests record holding attributes, shopper id, timestamp strings, opt-in state,
 * preference and banner types, every field nullable.
 */
package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName

data class ValriNoInterestsDTO(
    @SerializedName("attributes")
    val attributes: List<ValriNoAttributeDTO>? = null,
    @SerializedName("shopperId")
    val shopperId: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("optIn")
    val optIn: Boolean? = null,
    @SerializedName("preference")
    val preference: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("bannerTypes")
    val bannerTypes: List<String>? = null
)
