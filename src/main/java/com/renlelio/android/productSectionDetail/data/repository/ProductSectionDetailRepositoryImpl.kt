package com.renlelio.android.productSectionDetail.data.repository

import app.information.toInformationHtml
import productsection.api.ProductInfoApi
import app.productinfo.DeliveryInformation
import app.productinfo.ProductSpecification

/**
 * Each method makes one ProductInfoApi call and maps the response to a result type. Any Throwable,
 * including one thrown while mapping, becomes the Error case with its cause dropped, so no
 * exception ever escapes to callers.
 */
class ProductSectionDetailRepositoryImpl(
    private val productSectionDetailApi: ProductInfoApi,
) : ProductRepository {

    override suspend fun getProductInformation(sku: String, variantId: String): HtmlResult {
        return try {
            // An empty variantId is sent as null rather than as an empty string, so the request
            // carries no variant filter.
            val dto = productSectionDetailApi.getInformation(
                sku = sku,
                variantId = variantId.takeIf { it.isNotEmpty() }
            )
            // Mapping happens inside the try, so a failure in toInformationHtml also yields
            // HtmlResult.Error.
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getProductSpecification(sku: String): ProductSpecificationResult {
        return try {
            val dto = productSectionDetailApi.getSpecifications(
                sku = sku
            )
            // Only viewTitle and specifications are copied from the response.
            ProductSpecificationResult.Success(
                productSpecification = ProductSpecification(
                    viewTitle = dto.viewTitle,
                    specifications = dto.specifications
                )
            )
        } catch (e: Throwable) {
            ProductSpecificationResult.Error
        }
    }

    override suspend fun getProductHowToUse(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getHowToUse(sku)
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getPromoMessage(
        sku: String,
        variantId: String,
        itemId: String
    ): HtmlResult {
        return try {
            // Unlike getProductInformation, variantId is passed unchanged here, even when empty.
            val dto = productSectionDetailApi.getPromotionalMessage(
                sku = sku,
                variantId = variantId,
                itemId = itemId
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getProductMoreServiceDetails(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getMoreServiceDetails(
                sku = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getProductDeliveryInformation(sku: String): DeliveryResult {
        return try {
            val dto = productSectionDetailApi.getDelivery(
                sku = sku
            )
            // Only viewTitle and deliveries are copied from the response.
            DeliveryResult.Success(
                deliveryInfo = DeliveryInformation(
                    viewTitle = dto.viewTitle,
                    deliveries = dto.deliveries
                )
            )
        } catch (e: Throwable) {
            DeliveryResult.Error
        }
    }

    override suspend fun getFeatureMessages(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getFeatureMessages(
                sku = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getProductReturnInformation(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getReturns(
                sku = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getProductBrandInformation(sku: String): HtmlResult {
        return try {
            val dto = productSectionDetailApi.getBrandInformation(
                sku = sku
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }

    override suspend fun getAdditionalMessage(sku: String, variantId: String): HtmlResult {
        return try {
            // variantId is passed unchanged here, empty included.
            val dto = productSectionDetailApi.getAdditionalMessage(
                sku = sku,
                variantId = variantId
            )
            HtmlResult.Success(dto.toInformationHtml())
        } catch (e: Throwable) {
            HtmlResult.Error
        }
    }
}
