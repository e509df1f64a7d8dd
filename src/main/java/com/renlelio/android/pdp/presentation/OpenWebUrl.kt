/*
 * Reports a web-URL open with the tracked product id and product type, throwing when no product is
 * stored.
 */
package com.renlelio.android.pdp.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PDPViewModel.getWebUrl() {
    viewModelScope.launch {
        trackOpenWebUrlUseCase.invoke(
            productId = trackingProductId,
            productType = (productData
                ?: throw UninitializedPropertyAccessException("productData")).productType
        )
    }
}
