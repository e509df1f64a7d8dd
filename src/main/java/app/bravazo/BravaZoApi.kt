package app.bravazo

import retrofit2.http.Body
import retrofit2.http.POST
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.notifyWhenAvailable.data.network.BravaZoDTO

/**
 * Both calls take the same request details and return BravaZoDTO. Being suspend
 * functions, they must be called from a coroutine.
 */
interface BravaZoApi {

    @POST("mobile-apps/api/v1/comms/back-in-stock")
    suspend fun requestBackInStockNotification(
        @Body bravaZoRequestDetails: BravaZoRequestDetails
    ): BravaZoDTO

    @POST("mobile-apps/api/v1/comms/product-launch")
    suspend fun requestProductLaunchNotification(
        @Body bravaZoRequestDetails: BravaZoRequestDetails
    ): BravaZoDTO


}
