/*
 * Fetches ratings HTML for a product through the subscriber's repository and writes either the
 * HTML or an error state into the view model.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getReturnInformation(productId: String) {
    when (val result = productSectionDetailSubscriber.repository.fetchRatings(productId)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            // The error result's contents are ignored, and only a fresh ErrorState is published.
            state.value = ContentState.ErrorState()
        }
    }
}
