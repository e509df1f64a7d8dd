package com.renlelio.android.pdp.domain.model.component_data.age_restriction

import com.google.gson.annotations.SerializedName as b_2

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController

/**
 * The type argument ties the inherited VariantController to VariantAgeRestriction entries.
 */
data class AgeRestriction(
    @b_2("variants") val variants: List<VariantAgeRestriction>,
    @b_2("dataType") override val dataType: String,
    @b_2("viewType") override val viewType: String
) : VariantController<VariantAgeRestriction>(), LayoutItem
