/*
 * Holds the fixed heading that toRecommendedProductList gives its recommendation carousel.
 */
package com.renlelio.android.ugc.data.network.mappers

object UgcRecommendationMapperHelper {
    const val UGC_RECS_TITLE = "Shop featured products"
}
