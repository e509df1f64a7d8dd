/*
 * Holds what a homepage section header shows: main and secondary titles with their colors, a
 * button, backgrounds, corners and recommended products. It also carries tracking and finding
 * fields, and a ClickOrigin built from them by default. darkContent decides dark styling from the
 * two list styles and the current theme, and equals and hashCode are written by hand over every
 * property.
 */
package com.renlelio.android.home.model.ui

import app.compose.AppTheme

import androidx.compose.runtime.Composable

import com.renlelio.android.core.models.MonetateDecisions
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

/**
 * clickOrigin is built from adapterItemId, trackingId, type, title (null becomes an empty string),
 * findingMethod and findingReferenceValue only when the constructor or copy omits it, so later
 * writes to the var adapterItemId leave clickOrigin unchanged, and copy(adapterItemId = "x") keeps
 * the old clickOrigin.
 */
public data class TitlesHeaderUiModel(
    public val title: String? = null,
    public val titleColor: UnresolvedColor? = null,
    public var products: List<RecommendedProduct> = emptyList(),
    public val listStyle: ListStyleType = ListStyleType.PRIMARY,
    public val darkListStyle: ListStyleType = ListStyleType.PRIMARY,
    public val secondaryTitle: String? = null,
    public val secondaryTitleColor: UnresolvedColor? = null,
    public val buttonData: ButtonData? = null,
    public val background: UnresolvedGradient? = null,
    public val secondaryBackground: UnresolvedGradient? = null,
    public val secondaryBackgroundCorners: Corners? = null,
    public val tertiaryBackground: UnresolvedGradient? = null,
    public val trackingId: String? = null,
    public val corners: Corners? = null,
    public val monetateDecisions: List<MonetateDecisions> = emptyList(),
    public val dataSource: DataSourceModel,
    override var adapterItemId: String = "",
    override val type: String = "RECENTLY_VIEWED",
    public val findingMethod: String?,
    public val findingReferenceValue: String?,
    public val clickOrigin: ClickOrigin = ClickOrigin(
        adapterItemId,
        trackingId,
        type,
        title.orEmpty(),
        findingMethod,
        findingReferenceValue,
    ),
) : HomepageModel() {

    /**
     * Must run inside composition because it reads AppTheme.current(); the theme's isDark flag is
     * passed together with darkListStyle to the darkContent extension on listStyle.
     */
    @Composable
    public fun darkContent(): Boolean = listStyle.darkContent(darkListStyle, AppTheme.current().isDark)

    /**
     * Every property takes part, including the vars products and adapterItemId, so changing either
     * changes both equality and hash; an instance held in a set or used as a map key must not be
     * mutated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other HomepageModel subtype, or null, is unequal here; the superclass's equals is
        // never consulted.
        if (other !is TitlesHeaderUiModel) return false

        return title == other.title &&
            titleColor == other.titleColor &&
            products == other.products &&
            listStyle == other.listStyle &&
            darkListStyle == other.darkListStyle &&
            secondaryTitle == other.secondaryTitle &&
            secondaryTitleColor == other.secondaryTitleColor &&
            buttonData == other.buttonData &&
            background == other.background &&
            secondaryBackground == other.secondaryBackground &&
            secondaryBackgroundCorners == other.secondaryBackgroundCorners &&
            tertiaryBackground == other.tertiaryBackground &&
            trackingId == other.trackingId &&
            corners == other.corners &&
            monetateDecisions == other.monetateDecisions &&
            dataSource == other.dataSource &&
            adapterItemId == other.adapterItemId &&
            type == other.type &&
            findingMethod == other.findingMethod &&
            findingReferenceValue == other.findingReferenceValue &&
            clickOrigin == other.clickOrigin
    }

    override fun hashCode(): Int {
        // A null property adds 0; each later step multiplies the running value by 31 and adds the
        // next hash, with Int overflow wrapping silently. For example, a null title followed by a
        // null titleColor still gives 0 after two steps.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        result = 31 * result + listStyle.hashCode()
        result = 31 * result + darkListStyle.hashCode()
        result = 31 * result + (secondaryTitle?.hashCode() ?: 0)
        result = 31 * result + (secondaryTitleColor?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (secondaryBackground?.hashCode() ?: 0)
        result = 31 * result + (secondaryBackgroundCorners?.hashCode() ?: 0)
        result = 31 * result + (tertiaryBackground?.hashCode() ?: 0)
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + (corners?.hashCode() ?: 0)
        result = 31 * result + monetateDecisions.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (findingMethod?.hashCode() ?: 0)
        result = 31 * result + (findingReferenceValue?.hashCode() ?: 0)
        // The same properties as in equals are combined, so equal instances always produce equal
        // hashes.
        result = 31 * result + clickOrigin.hashCode()
        return result
    }
}
