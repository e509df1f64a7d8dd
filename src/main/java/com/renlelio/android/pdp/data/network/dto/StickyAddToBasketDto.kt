/*
 * Holds the Gson-parsed settings for a sticky add-to-basket control: whether to show a quantity
 * stepper, its maximum quantity and the SKU, bound to the "skuID" key.
 */
package com.renlelio.android.pdp.data.network.dto

import com.google.gson.annotations.SerializedName

data class StickyAddToBasketDto(
    @SerializedName("dataType")
    val dataType: String,
    @SerializedName("viewType")
    val viewType: String,
    @SerializedName("shouldShowQuantityStepper")
    val shouldShowQuantityStepper: Boolean,
    @SerializedName("maxQuantity")
    val maxQuantity: Int,
    @SerializedName("skuID")
    val skuID: String
)
