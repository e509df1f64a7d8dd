/*
 * Gets a product's specification through the validator's repository and publishes it to the view
 * model's state, producing a loaded state that is not HTML.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getProductSpecification(productId: String) {
    when (val result = productSectionDetailValidator.repository.getProductSpecification(productId)) {
        is ProductRepository.ProductSpecificationResult.Success -> {
            // Success yields ProductSpecsInfo carrying the specification object rather than an
            // HTML string.
            state.value = ContentState.Loaded.ProductSpecsInfo(result.productSpecification)
        }
        is ProductRepository.ProductSpecificationResult.Error -> {
            // Failure sets ErrorState, just as the HTML-based loaders do.
            state.value = ContentState.ErrorState()
        }
    }
}
