/*
 * Retrofit service in which a GET fetches golden-ticket details and a POST performs a draw; both
 * return MinoMexDTO.
 */
package app.minomex.api

import com.renlelio.android.golden_ticket.data.network.dto.MinoMexDTO
import retrofit2.http.GET
import retrofit2.http.POST

interface MinoMexApi {

    @GET("mobile-apps/api/v1/rewards/golden-ticket/details")
    suspend fun getMinoMexDetails(): MinoMexDTO

    @POST("mobile-apps/api/v1/rewards/golden-ticket/draw")
    suspend fun drawMinoMex(): MinoMexDTO

}
