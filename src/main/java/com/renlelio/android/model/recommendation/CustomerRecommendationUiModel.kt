package com.renlelio.android.model.recommendation

import app.ui.stub.ViewTypes

/**
 * Products are ViewTypes items, so any adapter item type may appear.
 */
class CustomerRecommendationUiModel(
    val title: String,
    val products: List<ViewTypes>
)
