package com.renlelio.android.trade_in.data.network.models

import json.JsonField

/**
 * The Kotlin default for isEmpty is true.
 */
data class FindYourDevice(
    @JsonField("isEmpty")
    val isEmpty: Boolean = true,
)
