package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either token may be null, so callers must check before use.
 */
data class Auth0User(
    @field:b_2("accessToken") val accessToken: String?,
    @field:b_2("idToken") val idToken: String?
)
