/*
 * Carries the product, SKU and redirect type for an AR action.
 */
package com.renlelio.android.pdp.presentation.model.action

import com.renlelio.android.pdp.presentation.model.type.ArRedirectType

data class ActionAR(
    val productId: String,
    val skuId: String,
    val redirectType: ArRedirectType
)
