/*
 * A function object that forwards each call to onProductDataChanged, set as the selection-changed
 * callback in onCreate.
 */
package com.renlelio.android.instore.presentation.check_stock

internal class CheckStockViewModelOnCreate(private val viewModel: CheckStockViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onProductDataChanged()
    }
}
