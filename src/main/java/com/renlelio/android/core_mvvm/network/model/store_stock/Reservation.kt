package com.renlelio.android.core_mvvm.network.model.store_stock

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Enabled defaults to false yet is nullable, so callers must handle null too.
 */
data class Reservation(
    @JsonField("enabled")
    val enabled: Boolean? = false,
    @JsonField("reason")
    val reason: String? = null
)
