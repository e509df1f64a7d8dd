package com.renlelio.android.payment_plans.data.network.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Represents an eligibility category containing a list of requirements.
 *
 * @property category The name of the category.
 * @property requirements The list of [Requirement] items associated with this category.
 */
data class Criteria(
    @JsonField("category") val category: String,
    @JsonField("requirements") val requirements: List<Requirement>
)
