package app.customer.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import com.renlelio.android.account.date_of_birth.data.network.dto.CustomerPersonalDetails
import retrofit2.Response

/**
 * The customer read returns a Response wrapper, while the date-of-birth update returns the body
 * directly.
 */
interface CustomerDetailsApi {

    @GET("v3/customer")
    suspend fun getCustomerPersonalDetails(): Response<CustomerPersonalDetails>

    @FormUrlEncoded
    @PATCH("v3/customer/dateOfBirth")
    suspend fun updateDateOfBirth(
        @Field("dateOfBirth") dateOfBirth: String
    ): CustomerPersonalDetails
}
