package com.renlelio.android.core.appconfig.data.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Default lifetime is 120 minutes, which is two hours or 7,200 seconds.
 */
public data class RecsSessionSettings(
    @field:JsonField("ttlInMinutes")
    val ttlInMinutes: Int = 120
)
