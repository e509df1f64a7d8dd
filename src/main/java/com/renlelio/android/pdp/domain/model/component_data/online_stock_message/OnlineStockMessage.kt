package com.renlelio.android.pdp.domain.model.component_data.online_stock_message

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * skuId overrides the Variant member and is read from the JSON key skuId.
 */
data class OnlineStockMessage(
        @JsonField("highlighted") val highlighted: Boolean,
        @JsonField("message") val message: String,
        override @JsonField("skuId") val skuId: String
) : Variant
