/*
 * Treats a button as primary when its style equals "primary" in any letter case.
 */
@file:JvmName("ExpressCheckoutVariantKt")

package com.renlelio.android.pdp.domain.model.component_data.express_checkout

fun ExpressCheckoutVariant.isPrimaryStyleButton() =
    this.buttonStyle.lowercase() == "primary"
