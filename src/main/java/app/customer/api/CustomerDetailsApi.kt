package app.customer.api

import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import com.renlelio.android.account.date_of_birth.data.network.dto.CustomerPersonalDetails
import retrofit2.Response as z_2

/**
 * The customer read returns a z_2 wrapper, while the date-of-birth update returns the body
 * directly.
 */
interface CustomerDetailsApi {

    @f_2("v3/customer")
    suspend fun getCustomerPersonalDetails(): z_2<CustomerPersonalDetails>

    @e_2
    @n_2("v3/customer/dateOfBirth")
    suspend fun updateDateOfBirth(
        @c_2("dateOfBirth") dateOfBirth: String
    ): CustomerPersonalDetails
}
