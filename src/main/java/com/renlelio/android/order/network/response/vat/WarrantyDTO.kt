package com.renlelio.android.order.network.response.vat

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Nullable with a null default, so a missing description still parses.
 */
data class WarrantyDTO(

    @JsonField("warrantyDescription")
    val warrantyDescription: String? = null
)
