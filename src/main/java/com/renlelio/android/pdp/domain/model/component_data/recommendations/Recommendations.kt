/*
 * Holds two separate lists of recommended products, named cabList and cavList.
 */
package com.renlelio.android.pdp.domain.model.component_data.recommendations

import com.renlelio.android.product_common.models.RecommendedProduct

data class Recommendations(
    val cabList: List<RecommendedProduct>,
    val cavList: List<RecommendedProduct>
)
