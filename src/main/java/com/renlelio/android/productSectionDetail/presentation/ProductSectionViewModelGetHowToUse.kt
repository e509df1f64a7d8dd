/*
 * Retrieves return-info HTML for a product through the observer's repository and suspends until
 * the fetch finishes, then reflects the outcome in the view model's state.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getHowToUse(productId: String) {
    when (val result = productSectionDetailObserver.repository.fetchReturnInfo(productId)) {
        is ProductRepository.HtmlResult.Success -> {
            // The returned HTML is wrapped in HtmlInfo as is, with no transformation here.
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            state.value = ContentState.ErrorState()
        }
    }
}
