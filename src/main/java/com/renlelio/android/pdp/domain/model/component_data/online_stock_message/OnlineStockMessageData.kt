/*
 * Holds the per-SKU stock messages, together with the dataType and viewType that LayoutItem
 * requires.
 */
package com.renlelio.android.pdp.domain.model.component_data.online_stock_message

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Extends VariantController, built with no arguments and typed on OnlineStockMessage, and also
 * implements LayoutItem, so Gson fills the overridden properties of both supertypes from JSON.
 */
data class OnlineStockMessageData(
        @SerializedName("messages") val messages: List<OnlineStockMessage>,
        override @SerializedName("dataType") val dataType: String,
        override @SerializedName("viewType") val viewType: String
) : VariantController<OnlineStockMessage>(), LayoutItem
