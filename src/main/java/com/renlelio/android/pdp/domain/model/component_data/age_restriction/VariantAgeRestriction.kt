package com.renlelio.android.pdp.domain.model.component_data.age_restriction

import com.google.gson.annotations.SerializedName as b_2

import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * Each message applies to the one variant named by skuId.
 */
data class VariantAgeRestriction(
    @b_2("message") val message: String,
    @b_2("skuId") override val skuId: String
) : Variant
