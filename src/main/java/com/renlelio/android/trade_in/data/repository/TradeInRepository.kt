/*
 * Declares the trade-in data operations as suspend calls that report failure inside the returned
 * ApiResult rather than by throwing, so callers branch on success or error.
 */
package com.renlelio.android.trade_in.data.repository

import app.network.result.ApiResult
import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.trade_in.data.network.models.AddQuoteToBasketBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryResponse
import com.renlelio.android.trade_in.data.network.models.SearchDeviceResponse
import com.renlelio.android.trade_in.data.network.models.TradeInResponse

interface TradeInRepository {
    suspend fun searchDevice(query: String): ApiResult<SearchDeviceResponse>
    suspend fun sendDeviceEnquiry(body: DeviceEnquiryBody): ApiResult<DeviceEnquiryResponse>
    /**
     * Only the offer id and body are passed in; the implementation looks up the basket the offer
     * goes into.
     */
    suspend fun addQuoteToBasket(
        body: AddQuoteToBasketBody, offerId: String
    ): ApiResult<CurrentQuote>

    suspend fun getTradeIn(tradeIn: String): ApiResult<TradeInResponse>
}
