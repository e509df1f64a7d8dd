package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both default to null, so an instance may hold neither, one, or both.
 */
data class AuthType(
    @field:b_2("guest") val guest: Guest? = null,
    @field:b_2("auth") val auth: Auth? = null
)
