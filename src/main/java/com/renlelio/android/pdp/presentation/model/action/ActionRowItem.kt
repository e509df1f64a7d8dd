/*
 * Pairs a product section with product id and code, and skuId and index default to empty strings.
 */
package com.renlelio.android.pdp.presentation.model.action

import com.renlelio.android.productSectionDetail.domain.model.ProductSection

data class ActionRowItem(
    val productSection: ProductSection,
    val productId: String,
    val productCode: String,
    val skuId: String = "",
    val index: String = ""
)
