/*
 * Loads product-info HTML keyed by both product id and product code through the filter's
 * repository, then sets the view model's state to the HTML or an error.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getProductInformation(productId: String, productCode: String) {
    // Both identifiers are forwarded unchanged, and neither string is checked here.
    when (val result = productSectionDetailFilter.repository.fetchProductInfo(productId, productCode)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            state.value = ContentState.ErrorState()
        }
    }
}
