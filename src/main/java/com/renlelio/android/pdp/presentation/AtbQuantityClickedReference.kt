/*
 * Adapts the view model's quantity-click handler into a plain no-argument function.
 */
package com.renlelio.android.pdp.presentation

internal class AtbQuantityClickedReference(
    private val viewModel: PDPViewModel,
): () -> Unit {
    override fun invoke() = viewModel.onATBQuantityClicked()
}
