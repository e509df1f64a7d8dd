/*
 * Layout item carrying a list of offerings that Gson reads from the creditOfferings JSON key.
 */
package com.renlelio.android.pdp.domain.model.component_data.credit_offering

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Subclasses VariantController with Offering as its type argument, the same type as the
 * creditOfferings elements.
 */
data class CreditOfferingsData(
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String,
    @SerializedName("creditOfferings") val creditOfferings: List<Offering>
) : LayoutItem, VariantController<Offering>()
