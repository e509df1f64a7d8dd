package com.renlelio.android.order.network.response.vat

import serialization.JsonField

/**
 * Nullable with a null default, so a missing description still parses.
 */
data class WarrantyDTO(

    @JsonField("warrantyDescription")
    val warrantyDescription: String? = null
)
