package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * notifiableSKUData may be null. Titles supply the messages looked up by key.
 */
data class NotifyMeWhenAvailable(
    @JsonField("notifiableSKUData") val notifiableSKUData: Map<String, VariantNotificationDetails>?,
    @JsonField("productId") val productId: String,
    @JsonField("titles") val titles: NotifyMeWhenAvailableTitles,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override val viewType: String
) : LayoutItem
