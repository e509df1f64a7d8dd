/*
 * A stock message with a highlight flag, tied to one SKU; skuId supplies the property that the
 * Variant interface requires.
 */
package com.renlelio.android.pdp.domain.model.component_data.online_stock_message

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.Variant

data class OnlineStockMessage(
        @SerializedName("highlighted") val highlighted: Boolean,
        @SerializedName("message") val message: String,
        override @SerializedName("skuId") val skuId: String
) : Variant
