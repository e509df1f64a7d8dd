/*
 * Describes one homepage recommendation section: an optional title, its products, light and dark
 * list styles, colours, and tracking fields. The click origin is built from the section's own
 * constructor values. The section renders in dark style or not depending on its list styles and
 * the current theme.
 */
package com.renlelio.android.ui.model

import app.compose.AppTheme

import androidx.compose.runtime.Composable

import com.renlelio.android.core.models.MonetateDecisions
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.ui.color.UnresolvedColor
import com.renlelio.android.ui.color.UnresolvedGradient

/**
 * The default clickOrigin is built once at construction, so later changes to adapterItemId or
 * verticalLabel do not reach it. For example, an empty title with verticalLabel "Deals" gives
 * sectionTitle "Deals".
 */
data class SideTitleUiModel(
    val title: String? = null,
    var products: List<HomepageModel> = emptyList(),
    val listStyle: ListStyleType = ListStyleType.PRIMARY,
    val darkListStyle: ListStyleType = ListStyleType.PRIMARY,
    val textColor: UnresolvedColor? = null,
    val background: UnresolvedGradient? = null,
    var verticalLabel: String = "",
    val trackingId: String? = null,
    val monetateDecisions: List<MonetateDecisions> = emptyList(),
    val dataSource: DataSourceModel? = null,
    override var adapterItemId: String = "",
    override val type: String = "RECOMMENDATION_LIST",
    val findingMethod: String?,
    val findingReferenceValue: String?,
    val clickOrigin: ClickOrigin = ClickOrigin(
        sectionId = adapterItemId,
        trackingId = trackingId,
        type = type,
        sectionTitle = if (!title.isNullOrEmpty()) title else verticalLabel,
        findingMethod = findingMethod,
        findingReferenceValue = findingReferenceValue,
    ),
) :
    HomepageModel() {

    /**
     * Must be called inside composition because it reads the theme's isThemeDark flag and passes
     * it on together with darkListStyle.
     */
    @Composable
    fun darkContent(): Boolean = listStyle.darkContent(darkListStyle, AppTheme.colors.isThemeDark)
}
