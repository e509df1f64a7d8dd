/*
 * Retrofit endpoint that suspends while posting a password-change body, returning the raw Response
 * so HTTP error statuses arrive as normal results.
 */
package api

import com.renlelio.android.core.network.body.ChangePasswordRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PasswordService {
    @Headers("Activity-Name:3")
    @POST("customer-identity/credentials-management/edit-password")
    suspend fun changePassword(
        @Body body: ChangePasswordRequestBody
    ): Response<ResponseBody>
}
