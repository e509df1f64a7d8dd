/*
 * An RxJava Function that maps a basket id to a Single of the raw response from
 * bffApi.createSession. The call sends the stored access and ID tokens as an Auth0User, together
 * with the basket id and the constructor's token.
 */
package basket.service

import com.auth0.android.result.Credentials
import com.renlelio.android.core.network.body.Auth0User
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class CredentialsBasketMapper<T,R>(services: BasketServices,
                                   private val credentials: Credentials,
                                   private val token: String): Function<String, Single<Response<ResponseBody>>> {

    private val services =  services

    /**
     * Every call uses the same credentials and token, so only the basket id changes between calls.
     */
    override fun apply(basketId: String): Single<Response<ResponseBody>> {
        return services.bffApi.createSession(
            Auth0User(
                credentials.accessToken,
                credentials.idToken
            ),
            basketId, token)
    }
}
