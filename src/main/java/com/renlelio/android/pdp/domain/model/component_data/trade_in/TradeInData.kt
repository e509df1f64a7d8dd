package com.renlelio.android.pdp.domain.model.component_data.trade_in

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Trade-in component model; as a plain class, equality is by reference, not by field.
 */
class TradeInData(
    @JsonField("heading") val heading: String,
    @JsonField("description") val description: String,
    @JsonField("buttonLabel") val buttonLabel: String,
    @JsonField("dataType") override val dataType: String,
    @JsonField("viewType") override val viewType: String
) : LayoutItem
