/*
 * Describes one variant as deserialized from JSON, and its skuId satisfies the Variant contract.
 * showSizeSaleIcon has no SerializedName, so Gson binds it by its field name. As a var, it can be
 * changed after parsing.
 */
package com.renlelio.android.pdp.domain.model.selection

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.Variant

data class VariantSelection(
    @SerializedName("colourSwatch")
    val colourSwatch: String,

    @SerializedName("displayCode")
    val displayCode: String,

    @SerializedName("size")
    val size: String,

    @SerializedName("colour")
    val colour: String,

    @SerializedName("isAvailableToOrder")
    val isAvailableToOrder: Boolean,

    @SerializedName("onOffer")
    val onOffer: Boolean,

    @SerializedName("skuId")
    override val skuId: String,

    var showSizeSaleIcon: Boolean
) : Variant
