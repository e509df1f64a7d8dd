/*
 * Thin DiffListAdapter subclass whose constructor passes an integer, defaulting to zero, upward.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import app.adapter.DiffListAdapter

internal class WishlistAlertDelegateBase : DiffListAdapter {

    constructor(value: Int = 0) : super(value)
}
