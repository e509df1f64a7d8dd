/*
 * Fetches brand-info HTML for a product through the sorter's repository and writes the loaded HTML
 * or an error into the view model's state.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getMoreServiceDetails(productId: String) {
    when (val result = productSectionDetailSorter.repository.fetchBrandInfo(productId)) {
        is ProductRepository.HtmlResult.Success -> {
            state.value = ContentState.Loaded.HtmlInfo(result.htmlInformation)
        }
        is ProductRepository.HtmlResult.Error -> {
            // Any error result sets a new ErrorState, replacing whatever content was loaded
            // before.
            state.value = ContentState.ErrorState()
        }
    }
}
