/*
 * Retrofit endpoint that posts a HomepageBody and suspends until the parsed HomepageResponse for
 * the Android home content arrives.
 */
package app.home

import retrofit2.http.Body
import retrofit2.http.POST
import com.renlelio.android.core.network.body.HomepageBody
import com.renlelio.android.home.model.HomepageResponse

interface HomepageApi {

    @POST("v2/content/home/android")
    suspend fun fetchHomepage(@Body body: HomepageBody): HomepageResponse
}
