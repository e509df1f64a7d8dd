package com.renlelio.android.pdp.domain.model.component_data.fit_rating_review

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.pdp.domain.model.base.LayoutItem

/**
 * Layout item holding one product's overall fit rating; dataType and viewType implement
 * LayoutItem.
 */
data class FitRating(
    @JsonField("productId")
    val productId: String,
    @JsonField("overallRating")
    val overallRating: OverallRating,
    @JsonField("dataType")
    override val dataType: String,
    @JsonField("viewType")
    override val viewType: String,
) : LayoutItem
