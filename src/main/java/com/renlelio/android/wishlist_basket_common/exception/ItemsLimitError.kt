/*
 * Unchecked error with a fixed message and no extra data.
 */
package com.renlelio.android.wishlist_basket_common.exception

internal class ItemsLimitError : RuntimeException("Bump into limit")
