/*
 * Draws a titled section: a header showing the model's title above a list of recommended products,
 * optionally over a background brush. Destination clicks from the list go through
 * SideTitleClickListener, which adds the model's click origin and the item index before calling
 * onItemClick. Product clicks are passed to onProductClick unchanged.
 */
package app.sidetitle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.AppTheme
import app.navigation.ClickDestination
import app.productlist.RecommendedProductList
import resources.DimensionResources
import com.renlelio.android.home.composables.HomepageHeader
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.model.DataSourceModel
import com.renlelio.android.ui.model.SideTitleUiModel

@Composable
fun SideTitleSection(
    modifier: Modifier = Modifier,
    model: SideTitleUiModel,
    title: String? = null,
    onItemClick: (ClickDestination) -> Unit = { dest -> },
    onProductClick: (RecommendedProduct, Int) -> Unit = { product, index -> },
    withHorizontalPadding: Boolean = true,
) {
    val halfSpacing = AppTheme.dimensions().halfSpacing
    val spacing = AppTheme.dimensions().spacing
    val bgColor = model.background

    // With no background, the plain Modifier adds nothing, so the caller's modifier applies as
    // given; otherwise the brush fills the whole column, header included.
    val mod = modifier.then(if (bgColor != null) Modifier.background(bgColor.createBrush()) else Modifier)

    // A missing or unconvertible text colour becomes Color.Unspecified below, so the header keeps
    // its own default colour.
    val color = model.textColor?.asColor()
    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        HomepageHeader(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // Merging descendants makes screen readers announce the header as one node
                    // that reads the title; a null title yields an empty description.
                    contentDescription = model.title.orEmpty()
                }
                .wrapContentHeight()
                .padding(top = halfSpacing, bottom = spacing)
                .padding(horizontal = DimensionResources.dimension(R.dimen.padding_horizontal_product_list)),
            title = model.title.orEmpty(),
            textColor = color ?: Color.Unspecified,
        )
        // Only RecommendedProduct entries are kept; items of any other type in model.products are
        // dropped, and if none match the list receives an empty list.
        val products = model.products.filterIsInstance<RecommendedProduct>()
        RecommendedProductList(
            modifier = Modifier.padding(bottom = halfSpacing).fillMaxWidth(),
            productList = products,
            listLabel = title,
            onDestinationClick = SideTitleClickListener(onItemClick, model),
            onProductClick = onProductClick,
            // The list's theme follows the section: dark content draws it in the dark theme.
            isLoading = model.darkContent()
        )
    }

}
