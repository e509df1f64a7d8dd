/*
 * A single offering entry mapped by Gson; monthlyPayment and creditTerm stay as the raw strings
 * received, with no numeric parsing here.
 */
package com.renlelio.android.pdp.domain.model.component_data.credit_offering

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * skuId overrides the Variant property, so each offering can be used as a Variant.
 */
data class Offering(
    @SerializedName("financialProductType") val financialProductType: String,
    @SerializedName("skuId") override val skuId: String,
    @SerializedName("monthlyPayment") val monthlyPayment: String,
    @SerializedName("creditTerm") val creditTerm: String,
    @SerializedName("moreCreditOfferingsAvailable") val moreCreditOfferingsAvailable: Boolean
): Variant
