/*
 * Unchecked error carrying a requested quantity and a basket quantity, both defaulting to zero.
 */
package com.renlelio.android.wishlist_basket_common.exception

internal data class ItemsLimitAllowedError(
        val quantity: Int = 0,
        val basketQuantity: Int = 0
) : RuntimeException()
