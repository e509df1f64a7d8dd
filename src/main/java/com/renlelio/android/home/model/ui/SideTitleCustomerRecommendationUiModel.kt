/*
 * Holds the data for one homepage item built from recommended products, a vertical label,
 * gradients, images, an optional button and tracking fields, and adds a composable dark-content
 * check. The default parameters chain together: adapterItemId falls back to verticalLabel, and
 * clickOrigin is built from adapterItemId, type, verticalLabel and the tracking and finding
 * fields.
 */
package com.renlelio.android.home.model.ui

import androidx.compose.runtime.Composable
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.DataSourceModel
import com.renlelio.android.ui.model.ListStyleType
import com.renlelio.android.ui.model.darkContent
import com.renlelio.android.ui.model.corners.Corners
import app.support2.ImageUrlBuilder
import app.compose.AppTheme

/**
 * These defaults are evaluated once, at construction, so reassigning adapterItemId or
 * verticalLabel later leaves clickOrigin unchanged. Likewise, copy() with a new verticalLabel
 * keeps the old adapterItemId and clickOrigin unless those are passed too.
 */
data class SideTitleCustomerRecommendationUiModel(
    var products: List<RecommendedProduct>,
    var verticalLabel: String,
    val backgroundGradient: UnresolvedGradient,
    val bottomBackGradient: UnresolvedGradient,
    var urlProvider: ImageUrlBuilder?,
    val listStyle: ListStyleType = ListStyleType.PRIMARY,
    val darkListStyle: ListStyleType = ListStyleType.PRIMARY,
    val corners: Corners?,
    val imageRegular: String,
    val imageCompact: String,
    val buttonData: ButtonData?,
    val textColor: UnresolvedColor,
    val trackingId: String?,
    val dataSource: DataSourceModel,
    override var adapterItemId: String = verticalLabel,
    override val type: String = "SHOP_THE_LOOK",
    val findingMethod: String?,
    val findingReferenceValue: String?,
    val clickOrigin: ClickOrigin = ClickOrigin(
        adapterItemId, trackingId, type, verticalLabel, findingMethod, findingReferenceValue,
    ),
) : HomepageModel() {
    // Whether the content should be drawn dark, given the list styles and the current theme.
    @Composable
    fun darkContent(): Boolean {
        // Reads AppTheme.current, so this can only run during composition; listStyle,
        // darkListStyle and the theme flag are passed to the imported darkContent extension.
        return listStyle.darkContent(darkListStyle, AppTheme.current.isDarkTheme)
    }
}
