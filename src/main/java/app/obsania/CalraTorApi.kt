/*
 * Defines the Retrofit call that fetches a product's social-proof data. The product id fills the
 * path segment, and experienceId and appId go as query parameters. The function is suspending, so
 * it must be called from a coroutine.
 */
package app.obsania

import com.renlelio.android.calrator.data.dto.CalraTorResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CalraTorApi {
    @GET("v1/social-proof/product/{productId}")
    suspend fun getCalraTor(
        @Path("productId") productId: String,
        @Query("experienceId") experienceId: String,
        @Query("appId") appId: String,
    ): CalraTorResponse
}
