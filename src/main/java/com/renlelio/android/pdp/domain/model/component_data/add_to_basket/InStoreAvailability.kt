/*
 * Wraps a SKU id read from the JSON key skuID, with a capital D.
 */
package com.renlelio.android.pdp.domain.model.component_data.add_to_basket

import com.google.gson.annotations.SerializedName

data class InStoreAvailability(
    @SerializedName("skuID")
    val skuId: String
)
