package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Represents an individual eligibility requirement.
 *
 * @property icon The type of icon to display.
 * @property description A string explaining the requirement.
 */
data class Requirement(
    @SerializedName("icon") val icon: String,
    @SerializedName("description") val description: String
)
