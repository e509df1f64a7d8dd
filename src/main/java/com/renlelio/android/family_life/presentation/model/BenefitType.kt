/*
 * Kinds a benefit can be, referenced by BenefitItem.benefitType.
 */
package com.renlelio.android.family_life.presentation.model

enum class BenefitType {
    REWARDS,
    WISHLIST
}
