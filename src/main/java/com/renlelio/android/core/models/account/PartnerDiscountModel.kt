/*
 * Immutable pairing of a partner discount number with its eligibility flag.
 */
package com.renlelio.android.core.models.account

data class PartnerDiscountModel(
    val number: String,
    val isEligible: Boolean
)
