/*
 * Loads a section's HTML selected by product, SKU and index through the exporter's repository,
 * then sets the view model's state to the HTML or an error.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getSpecialOffers(
    productId: String,
    skuId: String,
    index: String
) {
    // The three strings are passed positionally as product, SKU and index, so their order must
    // match the parameters of fetchSectionBySku.
    when (val result = productSectionDetailExporter.repository.fetchSectionBySku(productId, skuId, index)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            state.value = ContentState.ErrorState()
        }
    }
}
