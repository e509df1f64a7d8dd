/*
 * Pairs a product id with optional refinement data for a product list.
 */
package com.renlelio.android.core.models

import navigation.ProductListData

data class ZenriVanDetails(
    val productId: String,
    val refinementsData: ProductListData?
)
