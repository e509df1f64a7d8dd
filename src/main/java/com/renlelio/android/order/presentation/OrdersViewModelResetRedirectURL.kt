/*
 * Sets mutableError back to null, clearing a link written by onHelpItemClicked.
 */
package com.renlelio.android.order.presentation

fun OrdersViewModel.resetRedirectURL() {
    mutableError.value = null
}
