/*
 * Bundles a product section with its product id; productCode defaults to an empty string when
 * omitted.
 */
package com.renlelio.android.pdp.presentation.model.action

import com.renlelio.android.productSectionDetail.domain.model.ProductSection

data class ActionReturnPolicyFBL(
    val productSection: ProductSection,
    val productId: String,
    val productCode: String = ""
)
