/*
 * Gson model for a layout item that carries one product's additional messages, with dataType and
 * viewType read from JSON to satisfy LayoutItem.
 */
package com.renlelio.android.pdp.domain.model.component_data.additional_messages

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class AdditionalMessagesData(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("messages")
    val messages: List<AdditionalMessage>,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String
) : LayoutItem
