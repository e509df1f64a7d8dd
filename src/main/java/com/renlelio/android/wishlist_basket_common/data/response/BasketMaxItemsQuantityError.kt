/*
 * Thrown by BasketResponse for quantity-exceeded or stock-exceeded basket error codes.
 */
package com.renlelio.android.wishlist_basket_common.data.response

public data class BasketMaxItemsQuantityError(override val message: String) : RuntimeException()
