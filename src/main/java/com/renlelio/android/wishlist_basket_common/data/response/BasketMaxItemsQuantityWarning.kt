/*
 * Unchecked exception carrying a quantity warning message; data-class equality compares messages.
 */
package com.renlelio.android.wishlist_basket_common.data.response

public data class BasketMaxItemsQuantityWarning(override val message: String) : RuntimeException()
