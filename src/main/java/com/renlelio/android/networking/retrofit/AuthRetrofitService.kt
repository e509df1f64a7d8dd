/*
 * Opens a server session after an Auth0 login. It first looks up the current basket id, because
 * createSession needs it. It then sends the access and id tokens, that basket id and a location
 * tag in one request, and lifts the reply through a ResponseTransformer seeded with an empty
 * NewAuthenticateUserResponse.
 */
package com.renlelio.android.networking.retrofit

import api.ShopService
import basket.sync.BasketRepository
import io.reactivex.rxjava3.core.Single
import app.network.response.ResponseTransformer
import com.renlelio.android.core.network.body.Auth0User
import com.renlelio.android.networking.responses.NewAuthenticateUserResponse
import com.auth0.android.result.Credentials
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthRetrofitService(private val bffApi: ShopService, private val basketRetrofitService: BasketRepository) {

    fun auth0UserRequest(credentials: Credentials, fromCheckout: Boolean): Single<NewAuthenticateUserResponse> {
        // Only checkout logins are tagged; every other caller sends an empty location.
        val location = if (fromCheckout) CHECKOUT_LOCATION else ""
        return basketRetrofitService.fetchBasketId()
            .flatMap { basketId: String ->
                bffApi.createSession(Auth0User(credentials.accessToken, credentials.idToken), basketId, location)
            }
            .subscribeOn(Schedulers.io())
            .lift(ResponseTransformer(NewAuthenticateUserResponse()))
    }

    companion object {
        private const val CHECKOUT_LOCATION = "checkout"
    }
}
