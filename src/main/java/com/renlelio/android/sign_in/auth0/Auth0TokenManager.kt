package com.renlelio.android.sign_in.auth0

import com.auth0.android.result.Credentials

internal object Auth0TokenManager {
    /**
     * Reads accessToken from the given credentials through a property reference.
     */
    fun getAccessToken(credentials: Credentials): String = (Credentials::accessToken).get(credentials)
}
