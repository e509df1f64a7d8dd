/*
 * Retrofit GET whose full request URL is supplied by the caller, emitting the parsed
 * HealthStateDTO as an RxJava Single.
 */
package app.health

import com.renlelio.android.catastrophicpage.data.network.HealthStateDTO
import retrofit2.http.Url
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

internal interface HealthStateApi {

    @GET
    fun getHealthState(@Url url: String): Single<HealthStateDTO>
}
