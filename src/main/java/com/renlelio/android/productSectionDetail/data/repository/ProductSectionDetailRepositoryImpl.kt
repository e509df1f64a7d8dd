/*
 * Fetches product detail sections for a SKU from ProductInfoApi and turns each response into a
 * result the caller can branch on. Most methods render the response through toInformationHtml into
 * an HtmlResult. The specification and delivery methods instead copy the response's viewTitle and
 * list into a domain object. The only state is the injected API, so the methods can be called in
 * any order or concurrently without affecting each other.
 */
package com.renlelio.android.productSectionDetail.data.repository

import app.information.toInformationHtml
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository.DeliveryResult
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository.HtmlResult
import com.renlelio.android.productSectionDetail.data.repository.ProductRepository.ProductSpecificationResult
import productsection.api.ProductInfoApi
import app.productinfo.DeliveryInformation
import app.productinfo.ProductSpecification
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each method makes one ProductInfoApi call and maps the response to a result type. Any Throwable,
 * including one thrown while mapping, becomes the Error case with its cause dropped, except
 * CancellationException, which is rethrown so cancellation reaches the caller.
 */
class ProductSectionDetailRepositoryImpl(
    private val productSectionDetailApi: ProductInfoApi,
) : ProductRepository {

    /**
     * The variantId is sent as productCode only when it is non-empty; for example "" is sent as
     * null, while "V1" is sent unchanged.
     */
    override suspend fun getProductInformation(sku: String, variantId: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getInformation(
                productId = sku,
                productCode = variantId.takeIf { it.isNotEmpty() }
            )
            // The HTML conversion runs inside the try, so a response that fails to convert is
            // reported as Error just like a failed request.
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    /**
     * Unlike the HTML methods, this keeps the structured specification list rather than rendering
     * it.
     */
    override suspend fun getProductSpecification(sku: String): ProductSpecificationResult {
        return try {
            val dto = productSectionDetailApi.getSpecifications(
                productId = sku
            )
            // The title and list are passed through as received, without filtering or reordering,
            // so an empty specification list still yields Success.
            ProductSpecificationResult.Success(
                productSpecification = ProductSpecification(
                    viewTitle = dto.viewTitle,
                    value = dto.specifications
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ProductSpecificationResult.Error
        }
    }

    /**
     * The sku is passed positionally here, whereas the other calls name their API parameters.
     */
    override suspend fun getProductHowToUse(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getHowToUse(sku)
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    /**
     * The three ids map onto differently named API parameters: sku becomes productId, variantId
     * becomes skuId and itemId becomes index. Unlike getProductInformation, an empty variantId is
     * sent unchanged rather than as null.
     */
    override suspend fun getPromoMessage(
        sku: String,
        variantId: String,
        itemId: String
    ): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getPromotionalMessage(
                productId = sku,
                skuId = variantId,
                index = itemId
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    override suspend fun getProductMoreServiceDetails(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getMoreServiceDetails(
                productId = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    /**
     * This follows the same shape as getProductSpecification, but produces a DeliveryResult
     * carrying the delivery list.
     */
    override suspend fun getProductDeliveryInformation(sku: String): DeliveryResult {
        return try {
            val dto = productSectionDetailApi.getDelivery(
                productId = sku
            )
            // Deliveries are copied as received, so an empty list produces Success with no entries
            // rather than Error.
            DeliveryResult.Success(
                deliveryInformation = DeliveryInformation(
                    viewTitle = dto.viewTitle,
                    deliveries = dto.deliveries
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            DeliveryResult.Error
        }
    }

    override suspend fun getFeatureMessages(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getFeatureMessages(
                productId = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    override suspend fun getProductReturnInformation(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getReturns(
                productId = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    override suspend fun getProductBrandInformation(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getBrandInformation(
                productId = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }

    /**
     * Here variantId is sent as the index parameter, not as productCode or skuId as in the other
     * variant-aware methods.
     */
    override suspend fun getAdditionalMessage(sku: String, variantId: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getAdditionalMessage(
                productId = sku,
                index = variantId
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            HtmlResult.Error
        }
    }
}
