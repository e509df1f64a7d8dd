/*
 * Requests the additional-message HTML for a product through the loader's repository and writes
 * the outcome into the view model's state.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getBrandInformation(productId: String) {
    when (val result = productSectionDetailLoader.repository.fetchAdditionalMessage(productId)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            // A failed fetch sets a fresh ErrorState, which replaces any previously loaded
            // content.
            state.value = ContentState.ErrorState()
        }
    }
}
