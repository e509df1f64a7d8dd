/*
 * Fetches product details from the API and stores them in the local database. getProductDetail
 * picks the id or SKU endpoint and sends each experiment's current group as request parameters. It
 * then records exposure to the delivery-highlight experiment and maps the response. cacheProduct
 * converts a detail with toProduct, stamps it and saves it through the DAO. Both methods catch
 * failures, log them and turn them into ApiResult.ErrorResult carrying an ApiException, so callers
 * branch on the result type.
 */
package com.renlelio.android.pdp.data.repository.pdp

import app.abtest3.KeyedAbTestFlag
import app.account2.ErrorResponse
import app.api.ProductApi
import app.dao.ProductDao
import logging.AppLogger
import app.network.result.ApiResult
import app.recommendations.ProductDetailMapper
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import experiment.flags.DeliveryHighlightOnPdpExperiment
import experiment.flags.ExpressCheckoutExperiment
import experiment.flags.HighlightedReviewWithJallaFenExperiment
import experiment.flags.TrueToSizeExperiment
import java.io.IOException
import java.util.Date
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ProductRepositoryImpl(
    private val productApi: ProductApi,
    private val productDetailsMapper: ProductDetailMapper,
    private val deliveryHighlightComponentExperiment: DeliveryHighlightOnPdpExperiment,
    private val stickyAddToBasketAbTest: KeyedAbTestFlag,
    private val productDAO: ProductDao,
    private val trueToSizeExperiment: TrueToSizeExperiment,
    private val highlightedReviewWithReviewExperiment: HighlightedReviewWithJallaFenExperiment,
    private val expressCheckoutExperiment: ExpressCheckoutExperiment
) : ProductRepository {

    override suspend fun getProductDetail(productId: String, skuId: String): ApiResult<ProductDetail> {
        return try {
            // An empty productId falls back to lookup by skuId. The SKU endpoint takes no
            // true-to-size group, so that experiment's group is only sent on the id path.
            val response = if (productId.isNotEmpty()) {
                productApi.getProductDetailsById(
                    productId,
                    "show",
                    "show",
                    if (stickyAddToBasketAbTest.isExperiment()) "show" else "hide",
                    deliveryHighlightComponentExperiment.testGroup.name,
                    trueToSizeExperiment.testGroup.name,
                    highlightedReviewWithReviewExperiment.testGroup.name,
                    expressCheckoutExperiment.testGroup.name
                )
            } else {
                productApi.getProductDetailsBySku(
                    skuId,
                    "show",
                    "show",
                    if (stickyAddToBasketAbTest.isExperiment()) "show" else "hide",
                    deliveryHighlightComponentExperiment.testGroup.name,
                    highlightedReviewWithReviewExperiment.testGroup.name,
                    expressCheckoutExperiment.testGroup.name
                )
            }
            // Tracking runs only after the request returned without throwing, so a failed fetch
            // records no exposure for this experiment.
            deliveryHighlightComponentExperiment.experimentationManager.trackExperiments(
                deliveryHighlightComponentExperiment.experiment
            )
            val productDetail = productDetailsMapper.toProductDetail(response)
            ApiResult.SuccessResult(productDetail)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an
            // ErrorResult.
            if (e is CancellationException) throw e
            AppLogger.error(e)
            when (e) {
                is IOException -> ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), e))
                is HttpException -> {
                    val code = e.code()
                    // The HTTP status becomes the error's first field, and the raw error body,
                    // which may be null, fills both remaining fields; a 404 yields
                    // ErrorResponse("404", body, body).
                    val errorBody = e.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(ApiException(ErrorResponse(code.toString(), errorBody, errorBody), e))
                }
                else -> ApiResult.ErrorResult(ApiException(ErrorResponse(), e))
            }
        }
    }

    override fun cacheProduct(productDetail: ProductDetail, skuId: String): ApiResult<Product> {
        return try {
            val product = productDetail.toProduct(skuId)
            // savedTime is set just before the save, so the stored entity records when it was
            // cached.
            product.savedTime = Date()
            productDAO.saveProduct(product)
            ApiResult.SuccessResult(product)
        } catch (e: Throwable) {
            AppLogger.error(e)
            when (e) {
                is IOException -> ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), e))
                is HttpException -> {
                    val code = e.code()
                    val errorBody = e.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(ApiException(ErrorResponse(code.toString(), errorBody, errorBody), e))
                }
                else -> ApiResult.ErrorResult(ApiException(ErrorResponse(), e))
            }
        }
    }
}
