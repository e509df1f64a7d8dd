/*
 * Adapter item that pairs an image URL with a product title, using the title as the default item
 * id.
 */
package com.renlelio.android.product_common.models

import app.ui.stub.ViewTypes

data class ProductImageUiModel(
    val imageUrl: String,
    val productTitle: String,
    override val type: String = "MULTI_SKU_IMAGE",
    override val adapterItemId: String = productTitle,
) : ViewTypes(true)
