/*
 * Runs the product load for the view model inside a coroutine. Success hands the model to
 * applyColorSizeModel, and failure shows an error.
 */
package com.renlelio.android.instore.presentation.check_stock

import com.renlelio.android.instore.domain.check_stock.ColorSizeResult

internal class CheckStockViewModelLoadProduct(
    private val viewModel: CheckStockViewModel,
    private val productId: String,
    private val productSkuId: String
) {

    suspend fun load() = when (val result =
        viewModel.loadProductAndGetColourSizeModelUseCase(productId, productSkuId)) {
        is ColorSizeResult.Success -> {
            viewModel.applyColorSizeModel(result.model)
        }
        is ColorSizeResult.Error -> {
            // The retry goes through loadProduct, so Loading shows again before the next attempt.
            viewModel.showError(
                result.throwable
            ) { viewModel.loadProduct(productId, productSkuId) }
        }
    }
}
