/*
 * Gathers the product, chosen SKU, quantity, colour, size, image, services, price and promotional
 * text for an ATB action, with ASAF properties defaulting to null and pre-order to false.
 */
package com.renlelio.android.pdp.presentation.model.action

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.product.ServiceModel

data class ActionATB(
    val productId: String,
    val priceNow: String,
    val isBundle: Boolean,
    val currentSkuId: String,
    val quantity: Int,
    val color: String,
    val size: String,
    val imageUrl: String,
    val services: List<ServiceModel>,
    val promotionalMessage: String,
    val asafProperties: ASAFProperties? = null,
    val isPreOrder: Boolean = false
)
