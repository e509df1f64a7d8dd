/*
 * Holds one private membershipBenefits path from config JSON, empty when absent.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

data class ContentPaths(
    @SerializedName("membershipBenefits")
    private val membershipBenefits: String = ""
)
