package app.api.email

import retrofit2.http.Body as a_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Returns raw Response: non-2xx statuses come back as values, not exceptions.
 */
interface EmailApi {

    @k_2("Activity-Name:1")
    @o_2("v3/customer/validateEmail")
    suspend fun validateEmail(@a_2 body: RequestBody): Response<ResponseBody>

    @o_2("v3/customer/editEmail")
    suspend fun editEmail(@a_2 body: RequestBody): Response<ResponseBody>
}
