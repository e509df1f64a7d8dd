/*
 * Declares two Retrofit suspend POST calls that send a prebuilt request body to customer email
 * endpoints and return the raw response.
 */
package app.api.email

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

interface EmailApi {

    @Headers("Activity-Name:1")
    @POST("v3/customer/validateEmail")
    suspend fun validateEmail(@Body body: RequestBody): Response<ResponseBody>

    @POST("v3/customer/editEmail")
    suspend fun editEmail(@Body body: RequestBody): Response<ResponseBody>
}
