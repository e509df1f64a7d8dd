/*
 * Holds the JSON reply of a notify-when-available request; Gson fills each field from its named
 * key, and any key missing from the reply leaves that field null.
 */
package com.renlelio.android.notifyWhenAvailable.data.network

import com.google.gson.annotations.SerializedName

data class BravaZoDTO(
    @field:SerializedName("subscriptionId")
    val subscriptionId: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("originalSubscriptionId")
    val originalSubscriptionId: String? = null,

    @field:SerializedName("originalSubscriptionTimestamp")
    val originalSubscriptionTimestamp: String? = null
)
