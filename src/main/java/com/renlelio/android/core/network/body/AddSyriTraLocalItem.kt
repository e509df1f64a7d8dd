package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem

/**
 * customerId and childItems may be null, unlike in AddSyriTraItemRequestBody; skuId and
 * quantity are non-null.
 */
data class AddSyriTraLocalItem (

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("skuId")
    val skuId: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("asafProperties")
    val asafProperties: ASAFProperties?,

    @SerializedName("childItems")
    val childItems: List<SaveForLaterRequestChildItem>?,
)
