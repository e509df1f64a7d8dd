/*
 * Loads delivery information for a product through the refresher's repository and maps the
 * delivery-specific result onto the view model's content state.
 */
package com.renlelio.android.productSectionDetail.presentation

import com.renlelio.android.productSectionDetail.data.repository.ProductRepository
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel.ContentState

internal suspend fun ProductSectionViewModel.getDeliveryInformation(productId: String) {
    when (val result = productSectionDetailRefresher.repository.getDeliveryInformation(productId)) {
        is ProductRepository.DeliveryResult.Success -> {
            // Success yields a DeliveryInfo state holding the result's deliveryInformation rather
            // than HTML.
            state.value = ContentState.Loaded.DeliveryInfo(result.deliveryInformation)
        }
        is ProductRepository.DeliveryResult.Error -> {
            state.value = ContentState.ErrorState()
        }
    }
}
