package com.renlelio.android.pdp.domain.model.component_data.express_checkout

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * JSON keys differ from some names: "skuID" fills skuId and "isSFS" fills isShipFromStore; keep
 * both sides in step.
 */
data class ExpressCheckoutVariant(
    @field:JsonField("isAvailableToOrder") val isAvailableToOrder: Boolean,
    @field:JsonField("skuID") override val skuId: String,
    @field:JsonField("buttonStyle") val buttonStyle: String,
    @field:JsonField("isNotifiable") val isNotifiable: Boolean,
    @field:JsonField("isFreeDelivery") val isFreeDelivery: Boolean,
    @field:JsonField("isSFS") val isShipFromStore: Boolean,
    @field:JsonField("isStoreOnly") val isStoreOnly: Boolean
) : Variant
