/*
 * Gson request body for a handover call, carrying an AuthType value, app and environment strings,
 * referrer, reporting and visitor IDs, biometric and SSO flags, and Monetate and recommendations
 * session IDs, each serialized under its @SerializedName key.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

data class HandoverBody(
    @SerializedName("authType")
    val authType: AuthType,
    @SerializedName("app")
    val app: String,
    @SerializedName("env")
    val env: String,
    @SerializedName("referrerId")
    val referrerId: String,
    @SerializedName("reportingSuiteId")
    val reportingSuiteId: String,
    @SerializedName("visitorId")
    val visitorId: String,
    @SerializedName("biom")
    val biom: Boolean,
    @SerializedName("sso")
    val sso: Boolean,
    @SerializedName("monetateId")
    val monetateId: String,
    @SerializedName("recommendationsSessionId")
    val recommendationsSessionId: String,
)
