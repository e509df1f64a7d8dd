/*
 * Carries a product's title and feature message strings, read from JSON by Gson under the
 * SerializedName keys.
 */
package com.renlelio.android.pdp.domain.model.component_data.feature_messages

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * dataType and viewType fulfil LayoutItem; hasDescriptions is a separate flag, not derived from
 * messages.
 */
data class FeatureMessagesData(
    @SerializedName("hasDescriptions")
    val hasDescriptions: Boolean,
    @SerializedName("messages")
    val messages: List<String>,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
) : LayoutItem
