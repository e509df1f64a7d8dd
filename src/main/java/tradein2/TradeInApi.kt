/*
 * Declares the trade-in HTTP endpoints as Retrofit suspend functions, so each call must run from a
 * coroutine and returns the parsed response body. Device search and the device enquiry carry no
 * basket context. Fetching the trade-in and adding an offer both send the basket id and sensor
 * data as request headers.
 */
package tradein2

import com.renlelio.android.core.models.basket.CurrentQuote
import com.renlelio.android.trade_in.data.network.models.AddQuoteToBasketBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryBody
import com.renlelio.android.trade_in.data.network.models.DeviceEnquiryResponse
import com.renlelio.android.trade_in.data.network.models.SearchDeviceResponse
import com.renlelio.android.trade_in.data.network.models.TradeInResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TradeInApi {

    /**
     * The search text goes out as the q query parameter.
     */
    @GET("mobile-apps/api/v2/basket/tradein/device/search")
    suspend fun searchDevice(@Query("q") toSearch: String): SearchDeviceResponse

    @POST("mobile-apps/api/v2/basket/tradein/device")
    suspend fun submitDeviceEnquiry(
        @Body body: DeviceEnquiryBody,
    ): DeviceEnquiryResponse

    @GET("mobile-apps/api/v2/basket/tradein")
    suspend fun getTradeIn(
        @Header("basketId") basketId: String,
        @Header("X-acf-sensor-data") sensorData: String
    ): TradeInResponse

    @POST("mobile-apps/api/v2/basket/tradein/offer")
    suspend fun addOffer(
        @Header("basketId") basketId: String,
        @Header("X-acf-sensor-data") sensorData: String,
        @Body body: AddQuoteToBasketBody
    ): CurrentQuote
}
