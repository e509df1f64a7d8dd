/*
 * Holds the per-SKU age restriction messages for one layout component, filled by Gson from
 * "variants", "dataType" and "viewType", with VariantAgeRestriction as the VariantController type
 * argument.
 */
package com.renlelio.android.pdp.domain.model.component_data.age_restriction

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

data class AgeRestriction(
    @SerializedName("variants") val variants: List<VariantAgeRestriction>,
    @SerializedName("dataType") override val dataType: String,
    @SerializedName("viewType") override val viewType: String
) : VariantController<VariantAgeRestriction>(), LayoutItem
