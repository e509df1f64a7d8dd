/*
 * Retrofit call that fetches credit offerings for one SKU; skuId fills the URL path, and the
 * suspend call returns the parsed DTO.
 */
package payment.api

import retrofit2.http.GET
import retrofit2.http.Path
import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO

interface CreditOptionsApi {
    @GET("mobile-apps/api/v3/products/creditOfferings/{skuId}")
    suspend fun getCreditOptions(
        @Path("skuId") skuId: String
    ): CreditOptionsDetailDTO
}
