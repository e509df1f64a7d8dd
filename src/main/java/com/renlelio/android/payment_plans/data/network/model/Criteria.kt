package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Represents an eligibility category containing a list of requirements.
 *
 * @property category The name of the category.
 * @property requirements The list of [Requirement] items associated with this category.
 */
data class Criteria(
    @SerializedName("category") val category: String,
    @SerializedName("requirements") val requirements: List<Requirement>
)
