/*
 * Pairs a discount number with an eligibility flag, and equality compares both.
 */
package com.renlelio.android.account.model

data class PartnerDiscountModel(
    val number: String,
    val isEligible: Boolean
)
