/*
 * Declares the basket HTTP endpoints as Retrofit suspend functions: express checkout, changing
 * item quantity, deleting an item or a trade-in quote, looking up the basket id and fetching the
 * v3 basket. Every call except getBasketV3 sends the caller's sensor data in the X-acf-sensor-data
 * header. Calls that act on an existing basket take its id as a basketId header, not as a path
 * segment. The write calls decode their reply into a BasketResponse.
 */
package app.basket.api

import com.renlelio.android.basket.data.network.dto.basket.AddBasketItemsRequest
import com.renlelio.android.basket.data.network.dto.basket.BasketResponse
import com.renlelio.android.basket.data.network.dto.basket.BasketV3Response
import com.renlelio.android.basket.data.network.dto.basket.ChangeQuantityRequest
import com.renlelio.android.basket.data.network.dto.basket.ExpressCheckoutResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BasketApi {
    @POST("v3/basket/express-checkout")
    suspend fun expressCheckout(
        @Header("X-acf-sensor-data") sensorData: String,
        @Body body: AddBasketItemsRequest
    ): ExpressCheckoutResponse

    @PUT("v2/basket/items")
    suspend fun changeQuantity(
        @Header("basketId") basketId: String,
        @Header("X-acf-sensor-data") sensorData: String,
        @Body body: ChangeQuantityRequest
    ): BasketResponse

    @DELETE("v2/basket/tradein/quotes/{quoteID}")
    suspend fun deleteTradeInQuote(
        @Header("basketId") basketId: String,
        @Header("X-acf-sensor-data") sensorData: String,
        @Path("quoteID") quoteId: String
    ): BasketResponse

    /**
     * Returning the raw Response means the caller reads the status, headers and body itself, and a
     * non-2xx status is returned rather than thrown.
     */
    @GET("v2/basket/id")
    suspend fun getBasketId(
        @Header("X-acf-sensor-data") sensorData: String
    ): Response<ResponseBody>

    @DELETE("v2/basket/items/{basketItemId}")
    suspend fun deleteBasketItem(
        @Header("basketId") basketId: String,
        @Header("X-acf-sensor-data") sensorData: String,
        @Path("basketItemId") basketItemId: String
    ): BasketResponse

    /**
     * This is the only call without the sensor-data header; it sends the caller's string as a
     * Set-Cookie request header.
     */
    @GET("v3/basket")
    suspend fun getBasketV3(
        @Header("basketId") basketId: String,
        @Header("Set-Cookie") setCookie: String
    ): BasketV3Response
}
