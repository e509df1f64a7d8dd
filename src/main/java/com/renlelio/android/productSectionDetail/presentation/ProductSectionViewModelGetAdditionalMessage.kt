/*
 * Fetches how-to-use HTML for a product and index through the use case's repository, then puts
 * either that HTML or an error into the view model's state.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getAdditionalMessage(productId: String, index : String) {
    when (val result = getProductSectionDetailUseCase.repository.fetchHowToUse(productId, index)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            // The error carries no details, and assigning it overwrites whatever content state was
            // shown before.
            state.value = ContentState.ErrorState()
        }
    }
}
