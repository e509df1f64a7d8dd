/*
 * Pairs an optional guest part and an optional auth part, both null unless given.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class AuthType(
    @field:SerializedName("guest") val guest: Guest? = null,
    @field:SerializedName("auth") val auth: Auth? = null
)
