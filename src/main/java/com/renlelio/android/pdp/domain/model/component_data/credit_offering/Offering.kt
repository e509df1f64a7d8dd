package com.renlelio.android.pdp.domain.model.component_data.credit_offering

import com.google.gson.annotations.SerializedName as b_2
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * monthlyPayment and creditTerm are held as String, not numbers; skuId overrides the Variant
 * contract.
 */
data class Offering(
    @b_2("financialProductType") val financialProductType: String,
    @b_2("skuId") override val skuId: String,
    @b_2("monthlyPayment") val monthlyPayment: String,
    @b_2("creditTerm") val creditTerm: String,
    @b_2("moreCreditOfferingsAvailable") val moreCreditOfferingsAvailable: Boolean
): Variant
