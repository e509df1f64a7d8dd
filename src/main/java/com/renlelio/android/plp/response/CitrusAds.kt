package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.product_common.models.CitrusAD

/**
 * The ad list defaults to empty, but the type still admits null.
 */
data class CitrusAds (
    @field:JsonField("ads") val citrusAds: List<CitrusAD>? = listOf()
)
