package app.bravazo

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.notifyWhenAvailable.data.network.BravaZoDTO

/**
 * Both calls take the same request details and return BravaZoDTO. Being suspend
 * functions, they must be called from a coroutine.
 */
interface BravaZoApi {

    @o_2("mobile-apps/api/v1/comms/back-in-stock")
    suspend fun requestBackInStockNotification(
        @a_2 bravaZoRequestDetails: BravaZoRequestDetails
    ): BravaZoDTO

    @o_2("mobile-apps/api/v1/comms/product-launch")
    suspend fun requestProductLaunchNotification(
        @a_2 bravaZoRequestDetails: BravaZoRequestDetails
    ): BravaZoDTO


}
