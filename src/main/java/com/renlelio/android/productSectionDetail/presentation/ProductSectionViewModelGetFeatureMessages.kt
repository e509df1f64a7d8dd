/*
 * Fetches special-offer HTML for a product through the prefetcher's repository and stores either
 * the loaded HTML or an error state in the view model.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getFeatureMessages(productId: String) {
    when (val result = productSectionDetailPrefetcher.repository.fetchSpecialOffers(productId)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            // Nothing here retries a failed fetch, so the caller sees only the ErrorState.
            state.value = ContentState.ErrorState()
        }
    }
}
