package com.renlelio.android.family_life.domain.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only attributes is required; every other field may be absent and then defaults to null.
 */
data class ValriNoInterests(
    @JsonField("attributes") val attributes: List<ValriNoAttribute>,
    @JsonField("shopperId") val shopperId: String? = null,
    @JsonField("updatedAt") val updatedAt: String? = null,
    @JsonField("optIn") val optIn: Boolean? = null,
    @JsonField("preference") val preference: String? = null,
    @JsonField("createdAt") val createdAt: String? = null,
    @JsonField("bannerTypes") val bannerTypes: List<String>? = null
)
