/*
 * Fetches a product's details and classifies them as web-only, not available or available. It
 * caches the details only in the available case.
 */
package com.renlelio.android.scan.domain

import kotlinx.coroutines.rx3.await
import productcache.ProductDetailsCache
import app.productdetails.ProductDetailsRetrofitService

class GetProductDetailsUseCase(private val cache: ProductDetailsCache, private val productDetailsRetrofitService: ProductDetailsRetrofitService) {

    sealed class ProductDetailsResult {
        data object Success: ProductDetailsResult()
        data object ProductNotAvailable: ProductDetailsResult()
        data class ProductOnlyOnWeb(val id: String, val seoURL: String?): ProductDetailsResult()
    }

    /**
     * Unlike CheckBarcodeUseCase, this call does not catch exceptions from the fetch or await, so
     * they reach the caller.
     */
    suspend operator fun invoke(productId: String): ProductDetailsResult {
        val response = productDetailsRetrofitService.fetchProductDetails(productId, "")
            .await()

        val productDetails = response.productDetails

        // The order matters: a mobile-only product with an empty more-from-range list yields
        // ProductOnlyOnWeb even when the response also carries an error message.
        return when {
            productDetails.isMobileOnly && productDetails.moreFromRangeList.isEmpty() -> {
                ProductDetailsResult.ProductOnlyOnWeb(productDetails.id, productDetails.seoURL)
            }
            // A null error message counts the same as an empty one, meaning no error.
            response.errorInfo.errorMessage.orEmpty().isNotEmpty() -> ProductDetailsResult.ProductNotAvailable
            else -> {
                // The details are cached under the requested productId, not under
                // productDetails.id.
                cache.save(productId, productDetails)
                ProductDetailsResult.Success
            }
        }
    }
}
