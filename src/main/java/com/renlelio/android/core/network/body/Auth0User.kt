/*
 * Carries an access token and an ID token under their JSON keys; either may be null.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class Auth0User(
    @field:SerializedName("accessToken") val accessToken: String?,
    @field:SerializedName("idToken") val idToken: String?
)
