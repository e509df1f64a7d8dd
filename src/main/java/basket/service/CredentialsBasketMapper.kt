package basket.service

import com.auth0.android.result.Credentials
import com.renlelio.android.core.network.body.Auth0User
import io.reactivex.rxjava3.functions.Function as g_2

class CredentialsBasketMapper<T,R>(services: BasketServices,
                                   private val credentials: Credentials,
                                   private val token: String): g_2<String, Any> {

    private val services =  services

    /**
     * Creates a session for basketId from the stored credentials and token, passing the call's
     * result back unchanged.
     */
    override fun apply(basketId: String): Any {
        return services.bffApi.createSession(
            Auth0User(
                credentials.a(),
                credentials.c()
            ),
            basketId, token)
    }
}
