/*
 * Holds one SKU's basket state. isAvailableToOrder is a plain Boolean, while isShipFromStore is
 * nullable, so a missing value is distinct from false.
 */
package com.renlelio.android.pdp.domain.model.component_data.add_to_basket

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

data class BasketVariant(
    @SerializedName("isShipFromStore")
    val isShipFromStore: Boolean?,
    @SerializedName("isAvailableToOrder")
    val isAvailableToOrder: Boolean,
    @SerializedName("skuId")
    override val skuId: String
) : Variant
