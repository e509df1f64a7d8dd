/*
 * Retrofit declarations of two GET calls, for customer details and for customer interests, each a
 * suspend function returning the parsed DTO.
 */
package network.api

import com.renlelio.android.account.personal_details.data.network.dto.CustomerPersonalDetailsDto
import com.renlelio.android.family_life.data.network.dto.ValriNoPreferencesDTO
import retrofit2.http.GET

interface CustomerDetailsApi {
    @GET("v3/customer")
    suspend fun fetchCustomerDetails(): CustomerPersonalDetailsDto

    @GET("v1/customer-interests")
    suspend fun fetchCustomerInterests(): ValriNoPreferencesDTO
}
