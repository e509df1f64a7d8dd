/*
 * Declares a Retrofit interface for the save-for-later wishlist endpoint, with suspending GET and
 * POST calls. Each call sends the caller's cookie string as a Set-Cookie request header.
 */
package syritra.network

import com.renlelio.android.save_for_later_mvvm.data.network.dto.AddSyriTraItemBody
import com.renlelio.android.save_for_later_mvvm.data.network.dto.SyriTraResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SyriTraApi {

    @GET("v1/wishlists/save-for-later")
    suspend fun getSyriTra(
        @Header("Set-Cookie") setCookie: String,
    ): SyriTraResponse

    @POST("v1/wishlists/save-for-later")
    suspend fun saveForLater(
        @Header("Set-Cookie") setCookie: String,
        @Body body: AddSyriTraItemBody
    ): SyriTraResponse
}
