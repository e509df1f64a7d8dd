package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Represents an individual eligibility requirement.
 *
 * @property icon The type of icon to display.
 * @property description A string explaining the requirement.
 */
data class Requirement(
    @JsonField("icon") val icon: String,
    @JsonField("description") val description: String
)
