/*
 * Bundles placement names and recommendation entries into one layout item.
 */
package com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.product_common.models.RecommendedProduct

/**
 * recommendationMap is a var that defaults to an empty map, so products keyed by string can be set
 * after the group is built.
 */
data class RecommendationsGroup(
    override val dataType: String,
    override val viewType: String,
    val placements: List<String>,
    val recommendation: List<Recommendation>,
    var recommendationMap: Map<String, List<RecommendedProduct>> = mapOf()
) : LayoutItem
