package com.renlelio.android.plp.response

import app.json.JsonField
import com.renlelio.android.product_common.models.CitrusAD

/**
 * The ad list defaults to empty, but the type still admits null.
 */
data class CitrusAds (
    @field:JsonField("ads") val citrusAds: List<CitrusAD>? = listOf()
)
