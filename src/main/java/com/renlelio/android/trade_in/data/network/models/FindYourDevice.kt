package com.renlelio.android.trade_in.data.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The Kotlin default for isEmpty is true.
 */
data class FindYourDevice(
    @JsonField("isEmpty")
    val isEmpty: Boolean = true,
)
