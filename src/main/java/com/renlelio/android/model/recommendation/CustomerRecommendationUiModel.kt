package com.renlelio.android.model.recommendation

import app.main.core.feature.ui.models.Address

/**
 * Products are Address items, so any adapter item type may appear.
 */
class CustomerRecommendationUiModel(
    val title: String,
    val products: List<Address>
)
