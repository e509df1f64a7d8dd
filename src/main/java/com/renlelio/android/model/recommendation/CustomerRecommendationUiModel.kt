package com.renlelio.android.model.recommendation

import app.ui.stub.ViewTypes as Address

/**
 * Products are Address items, so any adapter item type may appear.
 */
class CustomerRecommendationUiModel(
    val title: String,
    val products: List<Address>
)
