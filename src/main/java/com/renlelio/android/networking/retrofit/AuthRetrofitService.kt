package com.renlelio.android.networking.retrofit

import api.ApiService
import basket.BasketRetrofitService
import io.reactivex.rxjava3.core.Single as p_2
import cf.f
import com.renlelio.android.core.network.body.Auth0User
import com.renlelio.android.networking.responses.NewAuthenticateUserResponse
import x2.a_2

class AuthRetrofitService(private val bffApi: ApiService, private val basketRetrofitService: BasketRetrofitService) {

    fun auth0UserRequest(credentials: a_2, fromCheckout: Boolean): p_2<NewAuthenticateUserResponse> {
        // Only checkout sign-ins send the "checkout" location; every other caller sends an empty
        // string.
        val location = if (fromCheckout) CHECKOUT_LOCATION else ""
        // The basket id is fetched first, and the user request is built from the id it returns.
        return basketRetrofitService.getBasketId()
            .h { basketId: String ->
                bffApi.postAuth0User(Auth0User(credentials.a(), credentials.c()), basketId, location)
            }
            .s(vs.a_2.c)
            .k(f(NewAuthenticateUserResponse()))
    }

    companion object {
        private const val CHECKOUT_LOCATION = "checkout"
    }
}
