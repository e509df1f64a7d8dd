package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem

/**
 * customerId and childItems may be null, unlike in AddSyriTraItemRequestBody; skuId and
 * quantity are non-null.
 */
data class AddSyriTraLocalItem (

    @JsonField("customerId")
    val customerId: String?,

    @JsonField("skuId")
    val skuId: String,

    @JsonField("quantity")
    val quantity: Int,

    @JsonField("asafProperties")
    val asafProperties: ASAFProperties?,

    @JsonField("childItems")
    val childItems: List<SaveForLaterRequestChildItem>?,
)
