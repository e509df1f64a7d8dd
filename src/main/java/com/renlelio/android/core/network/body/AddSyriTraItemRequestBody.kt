/*
 * Gson request body that adds one item by skuId and quantity, with nullable asafProperties; unlike
 * AddSyriTraLocalItem, it has no customerId and childItems must be non-null.
 */
package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem

data class AddSyriTraItemRequestBody (

    @SerializedName("skuId")
    val skuId: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("asafProperties")
    val asafProperties: ASAFProperties?,

    @SerializedName("childItems")
    val childItems: List<SaveForLaterRequestChildItem>,
)
