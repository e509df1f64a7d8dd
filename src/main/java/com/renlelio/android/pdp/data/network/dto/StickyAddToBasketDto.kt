package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField

/**
 * maxQuantity is kept exactly as received; this class checks no range or sign.
 */
data class StickyAddToBasketDto(
    @JsonField("dataType")
    val dataType: String,
    @JsonField("viewType")
    val viewType: String,
    @JsonField("shouldShowQuantityStepper")
    val shouldShowQuantityStepper: Boolean,
    @JsonField("maxQuantity")
    val maxQuantity: Int,
    @JsonField("skuID")
    val skuID: String
)
