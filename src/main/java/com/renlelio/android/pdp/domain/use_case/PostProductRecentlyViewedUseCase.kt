/*
 * Caches a viewed product with its SKU through the product repository, but only when data privacy
 * consent is given. The consent check runs on the caller's context, and only the caching call
 * moves to the IO dispatcher.
 */
package com.renlelio.android.pdp.domain.use_case

import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.pdp.data.repository.pdp.ProductRepository
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.withContext
import app.network.result.ApiResult
import privacy.consent.DataPrivacyConsent

class PostProductRecentlyViewedUseCase(
    dispatcherContract: DispatcherProviderImpl,
    private val productRepository: ProductRepository,
    private val dataPrivacyRepository: DataPrivacyConsent
) {
    private val dispatcher: DispatcherProvider = dispatcherContract

    /**
     * Without consent nothing is cached, and the result is a success with a null payload rather
     * than an error.
     */
    suspend operator fun invoke(
        productDetail: ProductDetail,
        skuId: String
    ): ApiResult<Product> = if (dataPrivacyRepository.hasConsent()) {
        withContext(dispatcher.ioDispatcher) {
            productRepository.cacheProduct(productDetail, skuId)
        }
    } else ApiResult.SuccessResult(null)

}
