/*
 * Describes one SKU's express checkout button as Gson reads it: a style string plus availability
 * and delivery flags, which isValidExpressCheckoutVariant combines to decide eligibility.
 */
package com.renlelio.android.pdp.domain.model.component_data.express_checkout

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

/**
 * The payload key "isSFS" fills isShipFromStore, and "skuID" fills skuId.
 */
data class ExpressCheckoutVariant(
    @field:SerializedName("isAvailableToOrder") val isAvailableToOrder: Boolean,
    @field:SerializedName("skuID") override val skuId: String,
    @field:SerializedName("buttonStyle") val buttonStyle: String,
    @field:SerializedName("isNotifiable") val isNotifiable: Boolean,
    @field:SerializedName("isFreeDelivery") val isFreeDelivery: Boolean,
    @field:SerializedName("isSFS") val isShipFromStore: Boolean,
    @field:SerializedName("isStoreOnly") val isStoreOnly: Boolean
) : Variant
