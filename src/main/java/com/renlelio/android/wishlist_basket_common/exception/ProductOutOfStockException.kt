/*
 * Unchecked error that requires a non-null message.
 */
package com.renlelio.android.wishlist_basket_common.exception

internal class ProductOutOfStockException(override val message: String) : RuntimeException(message)
