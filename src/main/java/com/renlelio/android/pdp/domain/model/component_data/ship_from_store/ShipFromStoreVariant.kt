/*
 * Wraps one eligible variant, identified only by its SKU id.
 */
package com.renlelio.android.pdp.domain.model.component_data.ship_from_store

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.Variant

data class ShipFromStoreVariant(
    @SerializedName("skuID") override val skuId: String
) : Variant
