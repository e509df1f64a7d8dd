package com.renlelio.android.pdp.domain.model.component_data.online_stock_message

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The VariantController type argument is the element type of messages; dataType and viewType
 * override LayoutItem.
 */
data class OnlineStockMessageData(
        @JsonField("messages") val messages: List<OnlineStockMessage>,
        override @JsonField("dataType") val dataType: String,
        override @JsonField("viewType") val viewType: String
) : VariantController<OnlineStockMessage>(), LayoutItem
