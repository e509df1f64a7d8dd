/*
 * Gson maps the JSON "ads" array onto citrusAds, a list of CitrusAD models.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

import com.renlelio.android.product_common.models.CitrusAD

data class CitrusAdsDTO(
    @SerializedName("ads")
    val citrusAds: List<CitrusAD>? = emptyList()
)
