package com.renlelio.android.productSectionDetail.data.repository

import app.productinfo.DeliveryInformation
import app.productinfo.HtmlInformation
import app.productinfo.ProductSpecification

/**
 * Html sections share HtmlResult. Specification and delivery get their own result types because
 * they carry structured data.
 */
interface ProductRepository {
    suspend fun fetchProductInfo(preNavSku: String, layout: String): HtmlResult
    suspend fun fetchReturnInfo(layout: String): HtmlResult
    suspend fun fetchBrandInfo(layout: String): HtmlResult
    suspend fun fetchSpecialOffers(layout: String): HtmlResult
    suspend fun fetchRatings(prereqSku: String): HtmlResult
    suspend fun fetchAdditionalMessage(prereqSku: String): HtmlResult
    suspend fun fetchHowToUse(prereqSku: String, layout: String): HtmlResult
    suspend fun fetchSectionBySku(layout: String, section: String, prereqSku: String): HtmlResult
    suspend fun getProductSpecification(prereqSku: String): ProductSpecificationResult
    suspend fun getDeliveryInformation(prereqSku: String): DeliveryResult

    /**
     * Failure is the single Error object with no detail, so callers can only tell Success from
     * Error. A when over both is exhaustive.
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
