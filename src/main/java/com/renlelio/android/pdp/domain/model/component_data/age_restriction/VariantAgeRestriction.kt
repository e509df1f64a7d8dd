/*
 * Pairs an age restriction message with the skuId it applies to, both read by Gson.
 */
package com.renlelio.android.pdp.domain.model.component_data.age_restriction

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.Variant

data class VariantAgeRestriction(
    @SerializedName("message") val message: String,
    @SerializedName("skuId") override val skuId: String
) : Variant
