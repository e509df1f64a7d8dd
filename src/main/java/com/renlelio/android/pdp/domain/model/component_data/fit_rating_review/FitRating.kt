/*
 * Links a product to its overall fit rating, parsed by Gson from the SerializedName keys, as a
 * LayoutItem.
 */
package com.renlelio.android.pdp.domain.model.component_data.fit_rating_review

import com.google.gson.annotations.SerializedName
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * overallRating nests one OverallRating object parsed from the same JSON.
 */
data class FitRating(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("overallRating")
    val overallRating: OverallRating,
    @SerializedName("dataType")
    override val dataType: String,
    @SerializedName("viewType")
    override val viewType: String,
) : LayoutItem
