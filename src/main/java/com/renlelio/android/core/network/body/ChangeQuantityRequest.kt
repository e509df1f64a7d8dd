package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Groups several per-line quantity changes into one body under the key "items".
 */
data class ChangeQuantityRequest(
    @JsonField("items")
    val items: List<ChangeQuantityRequestBody>,
)
