/*
 * Settings for a sticky add-to-basket control. By default it allows up to 99 and shows the
 * stepper.
 */
package com.renlelio.android.pdp.presentation.model

data class StickyAddToBasket(
    val maxQuantity: Int = 99,
    val shouldShowQuantityStepper: Boolean = true
)
