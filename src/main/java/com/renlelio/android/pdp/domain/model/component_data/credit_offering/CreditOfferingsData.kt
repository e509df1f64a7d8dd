package com.renlelio.android.pdp.domain.model.component_data.credit_offering

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * Also a VariantController over Offering, so each entry in creditOfferings must supply the skuId
 * that Variant requires.
 */
data class CreditOfferingsData(
    @b_2("dataType") override val dataType: String,
    @b_2("viewType") override val viewType: String,
    @b_2("creditOfferings") val creditOfferings: List<Offering>
) : LayoutItem, VariantController<Offering>()
