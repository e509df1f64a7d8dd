/*
 * Plain data holder pairing a loyalty benefit's icon URL with its title.
 */
package com.renlelio.android.ui.model

data class LoyaltyBenefitModel(
    val iconUrl: String,
    val title: String
)
