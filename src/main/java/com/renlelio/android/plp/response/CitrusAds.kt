/*
 * Gson model for the ad block of a search response, whose ads list defaults to empty.
 */
package com.renlelio.android.plp.response

import com.google.gson.annotations.SerializedName
import com.renlelio.android.product_common.models.CitrusAD

data class CitrusAds (
    @field:SerializedName("ads") val citrusAds: List<CitrusAD>? = listOf()
)
