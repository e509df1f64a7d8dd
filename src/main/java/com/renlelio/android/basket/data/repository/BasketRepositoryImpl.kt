/*
 * Wraps the basket API calls that change quantities, delete items or trade-in quotes, fetch a
 * basket, look up a basket id and run express checkout. Each call that changes or fetches a basket
 * sends its request and passes the response to BasketMapper with the current values of two
 * experiment flags. The mapped basket is then wrapped in BasketResult.Success. Failures are
 * reported to the error reporter and returned as result values instead of being thrown, except
 * coroutine cancellation, which is rethrown. Express checkout returns a BasketOutcome instead,
 * with a separate path for HTTP 422 responses.
 */
package com.renlelio.android.basket.data.repository

import app.basket.api.BasketApi
import app.core.tracking.CheckoutErrorReporter
import app.promo.model.BasketOutcome
import app.promo.model.BasketResult
import com.renlelio.android.basket.data.network.dto.basket.ASAFPropertiesRequestBody
import com.renlelio.android.basket.data.network.dto.basket.AddBasketItemsRequest
import com.renlelio.android.basket.data.network.dto.basket.BasketProductRequestBody
import com.renlelio.android.basket.data.network.dto.basket.ChangeQuantityRequest
import com.renlelio.android.basket.data.network.dto.basket.ChangeQuantityRequestBody
import com.renlelio.android.basket.data.network.dto.basket.ChildBasketProductRequestBody
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.product.ServiceModel
import experiment.flags.BottomCheckoutBasketExperiment
import experiment.flags.ProductNotReservedMessageExperiment
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * The experiment flag values are read each time a response is mapped, not copied when the
 * repository is constructed.
 */
class BasketRepositoryImpl(
    private val basketService: BasketApi,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val bottomCheckoutBasketExperiment: BottomCheckoutBasketExperiment,
    private val reservedMessageExperiment: ProductNotReservedMessageExperiment
) : BasketRepository {


    /**
     * Sends a change for a single item. The quantity is not range-checked here, so zero or
     * negative values reach the API as given.
     */
    suspend fun changeItemQuantity(
        quantity: Int,
        itemId: String,
        basketId: String,
        sensorData: String
    ): BasketResult {
        return try {
            val changeQuantityResponse = basketService.changeQuantity(
                sensorData = sensorData,
                basketId = basketId,
                body = ChangeQuantityRequest(
                    items = listOf(
                        ChangeQuantityRequestBody(
                            basketItemId = itemId,
                            quantity = quantity
                        )
                    )
                )
            )
            // Maps the updated basket using the current bottom-design variant and reserved-message
            // flag; the same two flags feed every mapping in this class.
            BasketResult.Success(
                BasketMapper.mapBasketResponse(
                    response = changeQuantityResponse,
                    isBottomDesign = bottomCheckoutBasketExperiment.isVariantB,
                    canShowReservedMessage = reservedMessageExperiment.isEnabled
                )
            )
        } catch (error: Throwable) {
            // Cancellation is rethrown before reporting, so a cancelled coroutine stops instead of
            // being recorded as a basket failure and turned into an Error result.
            if (error is CancellationException) throw error
            diagnosticHelper.recordException(error)
            BasketResult.Error(error)
        }
    }

    /**
     * Removes one basket item by id and returns the basket mapped from the delete response, with
     * the same success and error handling as changeItemQuantity.
     */
    suspend fun deleteItemFromBasket(
        itemId: String,
        basketId: String,
        sensorData: String
    ): BasketResult {
        return try {
            val deleteBasketResponse = basketService.deleteBasketItem(
                sensorData = sensorData,
                basketId = basketId,
                basketItemId = itemId
            )
            BasketResult.Success(
                BasketMapper.mapBasketResponse(
                    response = deleteBasketResponse,
                    isBottomDesign = bottomCheckoutBasketExperiment.isVariantB,
                    canShowReservedMessage = reservedMessageExperiment.isEnabled
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            diagnosticHelper.recordException(e)
            BasketResult.Error(e)
        }
    }

    /**
     * The trade-in id is sent as the quote id, and the response is handled in the same way as an
     * item deletion.
     */
    suspend fun deleteTradeIn(
        tradeInId: String,
        basketId: String,
        sensorData: String
    ): BasketResult {
        return try {
            val deleteTradeInResponse = basketService.deleteTradeInQuote(
                sensorData = sensorData,
                basketId = basketId,
                quoteId = tradeInId
            )
            BasketResult.Success(
                BasketMapper.mapBasketResponse(
                    response = deleteTradeInResponse,
                    isBottomDesign = bottomCheckoutBasketExperiment.isVariantB,
                    canShowReservedMessage = reservedMessageExperiment.isEnabled
                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            diagnosticHelper.recordException(e)
            BasketResult.Error(e)
        }
    }


    /**
     * Uses the V3 basket endpoint and its own mapper, and sends the guest id as the setCookie
     * value instead of sensor data.
     */
    suspend fun fetchBasket(guestId: String, basketId: String): BasketResult {

        return try {

            BasketResult.Success(
                BasketMapper.mapBasketV3Response(

                    basketService.getBasketV3(
                        setCookie = guestId,
                        basketId = basketId
                    ),
                    isBottomDesign = bottomCheckoutBasketExperiment.isVariantB,
                    canShowReservedMessage = reservedMessageExperiment.isEnabled

                )
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            diagnosticHelper.recordException(e)
            BasketResult.Error(e)
        }
    }

    /**
     * Reads the id from the basketId response header. An empty string is returned when the header
     * is absent or the call throws, and nothing is reported to the error reporter.
     */
    suspend fun getBasketId(oAuth: String): String {
        return try {
            val response = basketService.getBasketId(oAuth)
            response.headers()["basketId"] ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Adds one product, with its services and optional ASAF properties, in a single request and
     * returns only the new basket id, not a mapped basket.
     */
    suspend fun expressCheckout(
        oAuth: String,
        productId: String,
        gift: Boolean,
        quantity: Int,
        services: List<ServiceModel>,
        asafProperties: ASAFProperties?
    ): BasketOutcome {
        return try {
            // Without ASAF properties the field is null; when they are present, a missing fabric
            // SKU or leg type is sent as an empty string.
            val properties = if (asafProperties == null) null
            else ASAFPropertiesRequestBody(
                fabric = asafProperties.fabricSku ?: "",
                legs = asafProperties.legType ?: ""
            )

            // Builds one child item per service. A service with no optional service still produces
            // a child item, with an empty skuId.
            val childProductsList = services.map { service ->
                ChildBasketProductRequestBody(
                    skuId = service.optionalService?.id ?: ""
                )
            }
            // An empty service list gives null childItems instead of an empty list.
            val childProducts = if (childProductsList.isEmpty()) null else childProductsList

            val basket = basketService.expressCheckout(
                oAuth,
                body = AddBasketItemsRequest(
                    items = listOf(
                        BasketProductRequestBody(
                            skuId = productId,
                            quantity = quantity,
                            childItems = childProducts,
                            asafProperties = properties,
                            isTermsAccepted = true,
                            isShipFromStore = gift
                        )
                    )
                )
            )
            // Only basketId is kept from the express checkout response.
            BasketOutcome.Success(basket.basketId)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            diagnosticHelper.recordException(e)

            // HTTP 422 is treated as a stock mismatch and carries a reason for the user. Every
            // other failure, including other HTTP codes, becomes a plain Error.
            if (e is HttpException && e.response()?.code() == 422) {
                val responseBody = e.response()?.errorBody()?.string() ?: ""
                if (responseBody.isEmpty()) {
                    BasketOutcome.StockMissMatchError("Please try again later.")
                } else {
                    // A body that is not valid JSON parses to null and falls back to the default
                    // message, as an empty body does. For example, {"reason":"Out of stock"}
                    // yields "Out of stock", while {} or a blank reason yields "Please try again
                    // later.".
                    val responseJson = runCatching { JSONObject(responseBody) }.getOrNull()
                    val reason = responseJson?.optString("reason")?.takeIf { it.isNotEmpty() }
                        ?: "Please try again later."
                    BasketOutcome.StockMissMatchError(reason)
                }
            } else {
                BasketOutcome.Error(e)
            }
        }
    }

}
