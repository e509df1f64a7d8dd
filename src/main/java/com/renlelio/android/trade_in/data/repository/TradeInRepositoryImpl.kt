/*
 * Implements the trade-in repository over TradeInApi, turning each network call into an ApiResult.
 * Every method makes its request inside a try/catch and sends any failure through the same
 * three-way branch: I/O errors, HTTP errors and everything else each become an ErrorResult
 * wrapping an ApiException. The two basket-scoped methods first fetch the current basket id from
 * BasketRepository and pass it into the API request, so that lookup has to succeed before the
 * trade-in call is made.
 */
package com.renlelio.android.trade_in.data.repository

import app.account2.ErrorResponse
import app.network.result.ApiResult
import basket.sync.BasketRepository
import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.trade_in.data.network.models.AddQuoteToBasketBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryResponse
import com.renlelio.android.trade_in.data.network.models.SearchDeviceResponse
import com.renlelio.android.trade_in.data.network.models.TradeInResponse
import logging.AppLogger
import tradein2.TradeInApi
import java.io.IOException
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * basketRetrofitService is used only to look up the basket id needed by addQuoteToBasket and
 * getTradeIn.
 */
class TradeInRepositoryImpl(
    private val tradeInApi: TradeInApi,
    private val basketRetrofitService: BasketRepository
) : TradeInRepository {

    override suspend fun searchDevice(query: String): ApiResult<SearchDeviceResponse> {
        return try {
            ApiResult.SuccessResult(
                tradeInApi.searchDevice(query)
            )
        } catch (throwable: Throwable) {
            // Cancellation is rethrown before logging so a cancelled coroutine stops instead of
            // being reported as a failed request; without this line it would come back as an
            // ErrorResult.
            if (throwable is CancellationException) throw throwable
            // Every non-cancellation failure is logged once, whatever its type, before being
            // mapped.
            AppLogger.error(throwable)

            // The else branch takes any throwable that is neither an IOException nor an
            // HttpException and wraps it with a default ErrorResponse.
            when (throwable) {
                is IOException -> ApiResult.ErrorResult(
                    ApiException(ErrorResponse("Api error on request"), throwable)
                )

                is HttpException -> {
                    // The status code becomes the first ErrorResponse field as text and the raw
                    // error body fills both the second and third, e.g. a 404 with body B gives
                    // ErrorResponse("404", B, B).
                    val authStatusCode = throwable.code()
                    // Both safe calls yield null when there is no response or no error body, so
                    // the body fields may be null; string() reads the body stream, which OkHttp
                    // allows only once.
                    val responseBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(authStatusCode.toString(), responseBody, responseBody),
                            throwable
                        )
                    )
                }

                else -> {
                    ApiResult.ErrorResult(
                        ApiException(ErrorResponse(), throwable)
                    )
                }
            }
        }
    }

    /**
     * Follows the same catch-and-map steps as searchDevice, but sends the enquiry body to
     * submitDeviceEnquiry.
     */
    override suspend fun sendDeviceEnquiry(body: DeviceEnquiryBody): ApiResult<DeviceEnquiryResponse> {
        return try {
            ApiResult.SuccessResult(
                tradeInApi.submitDeviceEnquiry(body)
            )
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.error(throwable)

            when (throwable) {
                is IOException -> ApiResult.ErrorResult(
                    ApiException(ErrorResponse("Api error on request"), throwable)
                )

                is HttpException -> {
                    val authStatusCode = throwable.code()
                    val responseBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(authStatusCode.toString(), responseBody, responseBody),
                            throwable
                        )
                    )
                }

                else -> {
                    ApiResult.ErrorResult(
                        ApiException(ErrorResponse(), throwable)
                    )
                }
            }
        }
    }

    override suspend fun addQuoteToBasket(
        body: AddQuoteToBasketBody, offerId: String
    ): ApiResult<CurrentQuote> {
        return try {
            // blockingGet holds the current thread until the basket id arrives; a failure here is
            // caught below and mapped like an API failure, and addOffer is then never called.
            val basketId = basketRetrofitService.fetchBasketId().blockingGet()
            ApiResult.SuccessResult(
                tradeInApi.addOffer(basketId, offerId, body)
            )
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.error(throwable)

            when (throwable) {
                is IOException -> ApiResult.ErrorResult(
                    ApiException(ErrorResponse("Api error on request"), throwable)
                )

                is HttpException -> {
                    val authStatusCode = throwable.code()
                    val responseBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(authStatusCode.toString(), responseBody, responseBody),
                            throwable
                        )
                    )
                }

                else -> {
                    ApiResult.ErrorResult(
                        ApiException(ErrorResponse(), throwable)
                    )
                }
            }
        }
    }

    /**
     * Like addQuoteToBasket, it must resolve the basket id first because the trade-in is fetched
     * within that basket.
     */
    override suspend fun getTradeIn(tradeInId: String): ApiResult<TradeInResponse> {
        return try {
            // Same blocking lookup as in addQuoteToBasket; if it fails, getTradeIn is not called
            // and the error is mapped below.
            val basketId = basketRetrofitService.fetchBasketId().blockingGet()
            ApiResult.SuccessResult(
                tradeInApi.getTradeIn(basketId, tradeInId)
            )
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.error(throwable)

            when (throwable) {
                is IOException -> ApiResult.ErrorResult(
                    ApiException(ErrorResponse("Api error on request"), throwable)
                )

                is HttpException -> {
                    val authStatusCode = throwable.code()
                    val responseBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(authStatusCode.toString(), responseBody, responseBody),
                            throwable
                        )
                    )
                }

                else -> {
                    // ErrorResponse() uses that type's default constructor, so callers get no
                    // status code or body here and must inspect the wrapped throwable for detail.
                    ApiResult.ErrorResult(
                        ApiException(ErrorResponse(), throwable)
                    )
                }
            }
        }
    }
}
