/*
 * Gson-mapped preference entry that carries a required list of attributes along with an optional
 * shopper id, timestamps, opt-in flag, preference text and banner types.
 */
package com.renlelio.android.family_life.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only attributes has no default, so Kotlin callers must always pass it.
 */
data class ValriNoInterests(
    @SerializedName("attributes") val attributes: List<ValriNoAttribute>,
    @SerializedName("shopperId") val shopperId: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("optIn") val optIn: Boolean? = null,
    @SerializedName("preference") val preference: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("bannerTypes") val bannerTypes: List<String>? = null
)
