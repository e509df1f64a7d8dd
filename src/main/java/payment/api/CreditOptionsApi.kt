package payment.api

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import com.renlelio.android.payment_plans.data.network.CreditOptionsDetailDTO

interface CreditOptionsApi {
    /**
     * Fetches credit offerings for one SKU, returned as CreditOptionsDetailDTO.
     */
    @f_2("mobile-apps/api/v3/products/creditOfferings/{skuId}")
    suspend fun getCreditOptions(
        @s_2("skuId") skuId: String
    ): CreditOptionsDetailDTO
}
