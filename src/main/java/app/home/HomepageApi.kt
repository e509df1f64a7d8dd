package app.home

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import com.renlelio.android.core.network.body.HomepageBody
import com.renlelio.android.home.model.HomepageResponse

interface HomepageApi {

    /**
     * The body object is sent with the request for Android homepage content.
     */
    @o_2("v2/content/home/android")
    suspend fun fetchHomepage(@a_2 body: HomepageBody): HomepageResponse
}
