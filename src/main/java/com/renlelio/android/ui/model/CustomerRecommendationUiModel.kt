/*
 * Holds the display and tracking data for one recommendation list item. Its defaults chain:
 * adapterItemId falls back to verticalLabel, and clickOrigin is built from adapterItemId,
 * trackingId, type and a title fallback.
 */
package com.renlelio.android.ui.model

import android.graphics.drawable.Drawable
import app.ui.stub.ViewTypes as Product
import tf.UrlProvider
import we.MonetateDecision

/**
 * Defaults are evaluated once, at construction, so later reassigning verticalLabel leaves
 * adapterItemId and clickOrigin unchanged, and so does copy with a new verticalLabel. Example: a
 * title of "" and a verticalLabel of "Deals" give clickOrigin "Deals" as its fourth argument.
 */
data class CustomerRecommendationUiModel(
    val title: String? = null,
    val titleColor: String? = null,
    var products: List<Product>,
    var verticalLabel: String = "",
    var backgroundColor: Drawable? = null,
    var bottomBackGradient: Drawable? = null,
    var secondaryBackgroundColor: Drawable? = null,
    var tertiaryBackgroundColor: Drawable? = null,
    var urlProvider: UrlProvider? = null,
    val viewType: RecommendationViewType = RecommendationViewType.DEFAULT,
    val listStyle: ListStyleType = ListStyleType.PRIMARY,
    val corners: Corners? = null,
    val imageRegular: String = "",
    val imageCompact: String = "",
    val secondaryTitle: String? = null,
    val secondaryTitleColor: String? = null,
    val buttonData: ButtonData? = null,
    val textColor: Int = 0,
    val trackingId: String? = null,
    val monetateDecisions: List<MonetateDecision> = emptyList(),
    override val adapterItemId: String = verticalLabel,
    override val type: String = "RECOMMENDATION_LIST",
    val clickOrigin: ClickOrigin =
        ClickOrigin(
            adapterItemId,
            trackingId,
            type,
            title.takeUnless { it.isNullOrEmpty() } ?: verticalLabel
        )
) : Product(true)
