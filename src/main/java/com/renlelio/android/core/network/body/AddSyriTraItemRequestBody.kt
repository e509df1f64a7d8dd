package com.renlelio.android.core.network.body

import com.google.gson.annotations.SerializedName as JsonField

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.save_for_later.SaveForLaterRequestChildItem

/**
 * Unlike the local item, childItems is non-null here; pass an empty list when there are none.
 */
data class AddSyriTraItemRequestBody (

    @JsonField("skuId")
    val skuId: String,

    @JsonField("quantity")
    val quantity: Int,

    @JsonField("asafProperties")
    val asafProperties: ASAFProperties?,

    @JsonField("childItems")
    val childItems: List<SaveForLaterRequestChildItem>,
)
