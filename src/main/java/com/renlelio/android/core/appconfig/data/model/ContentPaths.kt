package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The single field is private, so only this class can read membershipBenefits.
 */
data class ContentPaths(
    @JsonField("membershipBenefits")
    private val membershipBenefits: String = ""
)
