/*
 * Wraps one session lifetime value that Gson reads from config JSON.
 */
package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName

/**
 * ttlInMinutes falls back to 120, two hours, when absent.
 */
public data class RecsSessionSettings(
    @field:SerializedName("ttlInMinutes")
    val ttlInMinutes: Int = 120
)
