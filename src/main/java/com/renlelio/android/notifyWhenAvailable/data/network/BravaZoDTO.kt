package com.renlelio.android.notifyWhenAvailable.data.network

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a default, so a response may omit any of them.
 */
data class BravaZoDTO(
    @field:JsonField("subscriptionId")
    val subscriptionId: String? = null,

    @field:JsonField("code")
    val code: String? = null,

    @field:JsonField("message")
    val message: String? = null,

    @field:JsonField("originalSubscriptionId")
    val originalSubscriptionId: String? = null,

    @field:JsonField("originalSubscriptionTimestamp")
    val originalSubscriptionTimestamp: String? = null
)
