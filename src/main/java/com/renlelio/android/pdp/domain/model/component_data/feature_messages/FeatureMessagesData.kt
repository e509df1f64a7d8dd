package com.renlelio.android.pdp.domain.model.component_data.feature_messages

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class FeatureMessagesData(
    @JsonField("hasDescriptions")
    val hasDescriptions: Boolean,
    @JsonField("messages")
    val messages: List<String>,
    @JsonField("productId")
    val productId: String,
    @JsonField("title")
    val title: String,
    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String,
) : LayoutItem
