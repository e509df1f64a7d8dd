package com.renlelio.android.pdp.domain.model.component_data.additional_messages

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * dataType and viewType fulfil LayoutItem; messages is non-null but may be empty.
 */
data class AdditionalMessagesData(
    @b_2("productId")
    val productId: String,
    @b_2("messages")
    val messages: List<AdditionalMessage>,
    @b_2("dataType")
    override val dataType: String,
    @b_2("viewType")
    override val viewType: String
) : LayoutItem
