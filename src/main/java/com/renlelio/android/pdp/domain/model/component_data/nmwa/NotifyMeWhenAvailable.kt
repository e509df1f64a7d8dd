/*
 * Gson-mapped layout item holding notify-me data for one product: notifiableSKUData maps string
 * keys to VariantNotificationDetails and may be null, while titles supplies the message texts.
 */
package com.renlelio.android.pdp.domain.model.component_data.nmwa

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

data class NotifyMeWhenAvailable(
    @SerializedName("notifiableSKUData") val notifiableSKUData: Map<String, VariantNotificationDetails>?,
    @SerializedName("productId") val productId: String,
    @SerializedName("titles") val titles: NotifyMeWhenAvailableTitles,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : LayoutItem
