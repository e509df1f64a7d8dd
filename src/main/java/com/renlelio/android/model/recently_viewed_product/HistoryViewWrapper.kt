/*
 * Wraps one CustomerRecommendationUiModel, exposed read-only as customerModel.
 */
package com.renlelio.android.model.recently_viewed_product

import com.renlelio.android.model.recommendation.CustomerRecommendationUiModel

class HistoryViewWrapper(val customerModel: CustomerRecommendationUiModel)
