package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE

/**
 * Requests the deletion of the signed-in customer's account; the scheduled task is then read and
 * cancelled through ShopService's v3/customer/deleteTask.
 */
interface DeleteAccountApi {
    @DELETE("v3/customer")
    suspend fun deleteAccount(): Response<ResponseBody>
}
