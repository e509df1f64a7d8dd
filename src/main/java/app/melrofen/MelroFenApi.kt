/*
 * Declares a Retrofit suspend GET that fetches installation survey content for one category id,
 * decoded as a HashMap of step DTOs keyed by string.
 */
package app.melrofen

import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.HashMap

interface MelroFenApi {
    @GET("mobile-apps/api/v1/installation-survey/content/{categoryId}")
    suspend fun fetchContent(
        @Path("categoryId") categoryId: String
    ): HashMap<String, MelroFenStepDTO>
}
