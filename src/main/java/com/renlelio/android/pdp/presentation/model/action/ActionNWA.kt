/*
 * Immutable value holding product, current SKU, top-level category and preorder-launch flag.
 */
package com.renlelio.android.pdp.presentation.model.action

data class ActionNWA(
    val productId: String,
    val currentSkuId: String,
    val topLevelCategory: String,
    val isOnPreorderLaunch: Boolean
)
