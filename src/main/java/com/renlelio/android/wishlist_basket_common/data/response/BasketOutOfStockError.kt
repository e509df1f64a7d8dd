/*
 * Thrown by BasketResponse when a basket error has code OUT_OF_STOCK_ONLINE.
 */
package com.renlelio.android.wishlist_basket_common.data.response

public data class BasketOutOfStockError(override val message: String) : RuntimeException()
