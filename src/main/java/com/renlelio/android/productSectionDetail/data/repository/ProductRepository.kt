/*
 * Declares the suspend fetches for each product-detail section of a SKU, with some also keyed by
 * variant or item id. Most sections return HTML content in HtmlResult, while specification and
 * delivery data have their own result types. Each result is either Success with its payload or an
 * Error object, so callers branch over the sealed class.
 */
package com.renlelio.android.productSectionDetail.data.repository

import app.productinfo.DeliveryInformation
import app.productinfo.HtmlInformation
import app.productinfo.ProductSpecification

interface ProductRepository {
    suspend fun getProductInformation(sku: String, variantId: String): HtmlResult
    suspend fun getProductReturnInformation(sku: String): HtmlResult
    suspend fun getProductBrandInformation(sku: String): HtmlResult
    suspend fun getPromoMessage(sku: String, variantId: String, itemId: String): HtmlResult
    suspend fun getProductMoreServiceDetails(sku: String): HtmlResult
    suspend fun getAdditionalMessage(sku: String, variantId: String): HtmlResult
    suspend fun getProductHowToUse(sku: String): HtmlResult
    suspend fun getFeatureMessages(sku: String): HtmlResult
    suspend fun getProductSpecification(sku: String): ProductSpecificationResult
    suspend fun getProductDeliveryInformation(sku: String): DeliveryResult

    /**
     * Error holds no detail, so a caller learns only that a fetch failed, not the cause.
     */
    sealed class HtmlResult {
        data class Success(val htmlInformation: HtmlInformation) : HtmlResult()
        data object Error : HtmlResult()
    }

    sealed class ProductSpecificationResult {
        data class Success(val productSpecification: ProductSpecification) : ProductSpecificationResult()
        data object Error : ProductSpecificationResult()
    }

    sealed class DeliveryResult {
        data class Success(val deliveryInformation: DeliveryInformation) : DeliveryResult()
        data object Error : DeliveryResult()
    }
}
