/*
 * Fetches settings from whatever URL the caller passes, parsed into SettingsResponse, overriding
 * the base URL.
 */
package api

import com.renlelio.android.core.appconfig.data.model.SettingsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface SettingsService {

    @GET
    fun fetchSettings(@Url url:String): Single<SettingsResponse>
}
