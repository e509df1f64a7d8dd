/*
 * Carries one adapter list item's products, label, styling and click data, and hands its type and
 * id to AdapterItemModel.
 */
package com.renlelio.android.ui.model

import android.graphics.drawable.Drawable
import pf.AdapterItemModel
import app.ui.stub.ViewTypes as Product
import tf.UrlProvider

/**
 * Defaults resolve in order: adapterItemId falls back to verticalLabel, and clickOrigin is built
 * once from adapterItemId, trackingId, type and verticalLabel, so later reassigning verticalLabel
 * or adapterItemId leaves clickOrigin unchanged.
 */
data class SideTitleCustomerRecommendationUiModel(
    var products: List<Product>,
    var verticalLabel: String = "",
    var backgroundGradient: Drawable? = null,
    var bottomBackGradient: Drawable? = null,
    var urlProvider: UrlProvider? = null,
    val listStyle: ListStyleType = ListStyleType.primary,
    val corners: Corners? = null,
    val imageRegular: String = "",
    val imageCompact: String = "",
    val buttonData: ButtonData? = null,
    val textColor: Int = 0,
    val trackingId: String? = null,
    override var adapterItemId: String = verticalLabel,
    override val type: String = "SHOP_THE_LOOK",
    val clickOrigin: ClickOrigin = ClickOrigin(adapterItemId, trackingId, type, verticalLabel)
) : AdapterItemModel(type, adapterItemId)
