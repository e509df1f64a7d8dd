package com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 *
 * "availability": [
 *
 *   {
 *     "skuID": "80478570",
 *     "shouldShowReturnPolicy": false
 *   }
 * ]
 *
 *
 * */

data class Availability(
    @SerializedName("skuID")
    override val skuId: String,
    @SerializedName("shouldShowReturnPolicy")
    val shouldShowReturnPolicy: Boolean
) : Variant
