/*
 * Carries a heading, description and button label, plus the data and view types of a layout item,
 * all mapped from JSON keys by Gson.
 */
package com.renlelio.android.pdp.domain.model.component_data.trade_in

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

class TradeInData(
    @SerializedName("heading") val heading: String,
    @SerializedName("description") val description: String,
    @SerializedName("buttonLabel") val buttonLabel: String,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : LayoutItem
