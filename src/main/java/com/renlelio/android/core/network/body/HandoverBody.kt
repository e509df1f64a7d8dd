package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as b_2

/**
 * All ten fields are non-null with no defaults, so every value, including both flags, must be
 * supplied.
 */
data class HandoverBody(
    @b_2("authType")
    val authType: AuthType,
    @b_2("app")
    val app: String,
    @b_2("env")
    val env: String,
    @b_2("referrerId")
    val referrerId: String,
    @b_2("reportingSuiteId")
    val reportingSuiteId: String,
    @b_2("visitorId")
    val visitorId: String,
    @b_2("biom")
    val biom: Boolean,
    @b_2("sso")
    val sso: Boolean,
    @b_2("monetateId")
    val monetateId: String,
    @b_2("recommendationsSessionId")
    val recommendationsSessionId: String,
)
