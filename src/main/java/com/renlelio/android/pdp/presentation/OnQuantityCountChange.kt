/*
 * Stores the chosen item count in the view model's quantity state.
 */
package com.renlelio.android.pdp.presentation

internal fun PDPViewModel.quantityCountChange(count: Int) {
    quantity = count
}
