/*
 * Holds the data for a titled product header shown as an adapter item: texts, colors, products,
 * styling, tracking and Monetate decisions, with type and adapterItemId passed to
 * AdapterItemModel.
 */
package com.renlelio.android.ui.model

import android.graphics.drawable.Drawable
import adapter.AdapterItemModel
import app.ui.stub.ViewTypes as Product
import monetate.MonetateDecision

/**
 * clickOrigin defaults once at construction from adapterItemId, trackingId, type and title (null
 * title gives ""); later reassigning adapterItemId, or copy() with a new ID, keeps the old
 * clickOrigin.
 */
data class TitlesHeaderUiModel(
    val title: String? = null,
    val titleColor: String? = null,
    var products: List<Product>,
    val listStyle: ListStyleType = ListStyleType.primary,
    val viewType: RecommendationViewType = RecommendationViewType.DEFAULT,
    val secondaryTitle: String? = null,
    val secondaryTitleColor: String? = null,
    val buttonData: ButtonData? = null,
    var backgroundColor: Drawable? = null,
    var secondaryBackgroundColor: Drawable? = null,
    var tertiaryBackgroundColor: Drawable? = null,
    val trackingId: String? = null,
    val monetateDecisions: List<MonetateDecision> = emptyList(),
    override var adapterItemId: String = "",
    override val type: String = "RECENTLY_VIEWED",
    val clickOrigin: ClickOrigin = ClickOrigin(
        adapterItemId,
        trackingId,
        type,
        title?.ifEmpty { "" } ?: ""
    ),
) : AdapterItemModel(type, adapterItemId)
