/*
 * Reports an add-to-basket quantity tap for the tracked product, leaving state untouched.
 */
package com.renlelio.android.pdp.presentation

internal suspend fun PDPViewModel.runOnATBQuantityClicked() {
    trackATBQuantityClickedUsesCase(trackingProductId)
}
