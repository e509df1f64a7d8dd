/*
 * Adapts the view model's quantity handler into a function taking a count.
 */
package com.renlelio.android.pdp.presentation

internal class QuantityCountChangeReference(
    private val viewModel: PDPViewModel,
): (Int) -> Unit {
    override fun invoke(count: Int) {
        viewModel.onQuantityCountChange(count)
    }
}
