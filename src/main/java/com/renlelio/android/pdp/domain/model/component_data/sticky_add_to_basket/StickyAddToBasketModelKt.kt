/*
 * Converts the domain model to the presentation StickyAddToBasket, copying maxQuantity and the
 * stepper flag; skuID and both type strings are dropped.
 */
@file:JvmName("StickyAddToBasketModelKt")

package com.renlelio.android.pdp.domain.model.component_data.sticky_add_to_basket

import com.renlelio.android.pdp.presentation.model.StickyAddToBasket

fun StickyAddToBasketModel.toStickyAddToBasket(): StickyAddToBasket = StickyAddToBasket(
    maxQuantity = maxQuantity,
    shouldShowQuantityStepper = shouldShowQuantityStepper,
)
