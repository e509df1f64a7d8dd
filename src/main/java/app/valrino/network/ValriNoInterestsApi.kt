package app.valrino.network

import com.renlelio.android.family_life.data.network.dto.ValriNoInterestsBodyDTO
import com.renlelio.android.family_life.data.network.dto.ValriNoInterestsDTO
import com.renlelio.android.family_life.data.network.dto.ValriNoPreferencesDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * All three calls share one path. POST and PUT send the same body type and return
 * ValriNoInterestsDTO, while GET returns ValriNoPreferencesDTO.
 */
interface ValriNoInterestsApi {

    @GET("mobile-apps/api/v1/customer-interests")
    suspend fun getCustomerInterests(): ValriNoPreferencesDTO

    @POST("mobile-apps/api/v1/customer-interests")
    suspend fun postCustomerInterests(@Body valriNoInterestsBodyDTO: ValriNoInterestsBodyDTO): ValriNoInterestsDTO

    @PUT("mobile-apps/api/v1/customer-interests")
    suspend fun putCustomerInterests(@Body valriNoInterestsBodyDTO: ValriNoInterestsBodyDTO): ValriNoInterestsDTO
}
