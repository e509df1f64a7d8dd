/*
 * Shows recommended products as a horizontally scrolling row, with one tile for each product that
 * has a price. Each tile gets two callbacks bound to its product and list index. Tapping the tile
 * container reports a product Destination, and a ProductClickLambda for onProductClick is passed
 * to the tile separately. Spacers before the first entry and after the last entry set the row's
 * edge insets. An empty list draws nothing inside the theme.
 */
package app.productlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.R
import app.compose.AppTheme
import app.producttile.RecommendedProductTile
import androidx.compose.ui.res.dimensionResource
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.product_common.models.RecommendedProduct

/**
 * isLoading defaults from the current theme's isLight flag, and its inverse is passed to AppTheme,
 * which wraps all of the content below.
 */
@Composable
fun RecommendedProductList(
        modifier: Modifier = Modifier,
        productList: List<RecommendedProduct>,
        listLabel: String? = null,
        onDestinationClick: (Destination, Int) -> Unit = { _, _ -> },
        onProductClick: (RecommendedProduct, Int) -> Unit = { _, _ -> },
        isExpanded: Boolean = false,
        showHeader: Boolean = true,
        isLoading: Boolean = !AppTheme.colors.isLight
) {
    AppTheme(!isLoading) {

        val spacing = AppTheme.dimensions.spacing
        // the first and last tiles are inset by the margin minus the spacing already added by the row
        val edgeSpacing = dimensionResource(R.dimen.productlist_tile_margin_extra_shrunk) - spacing

        // An empty list emits no row, so no scroll state is remembered in that case either.
        if (productList.isNotEmpty()) {

            val scrollState = rememberScrollState()

            // Max intrinsic height makes the row as tall as its tallest tile, and fillMaxHeight on
            // each tile then stretches every tile to that height.
            Row(
                    modifier = modifier
                            .horizontalScroll(scrollState)
                            .height(IntrinsicSize.Max)
                            .testTag("recommended_product_list"),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.Top
            ) {
                // The edge spacers depend only on index checks, so a single product gets both
                // spacers around its one tile.
                productList.forEachIndexed { productIndex, product ->
                    if (productIndex == 0) {
                        // spacedBy also adds one spacing after this spacer, so the first tile
                        // starts at the full margin. For example, a 16dp margin with 8dp spacing
                        // gives an 8dp spacer plus an 8dp gap. Clearing semantics keeps the spacer
                        // out of accessibility.
                        Spacer(modifier = Modifier.width(edgeSpacing).clearAndSetSemantics {})
                    }

                    val price = product.price
                    // A product without a price gets no tile, but its index still counts, so
                    // callbacks report positions in productList.
                    if (price != null) {
                        val numberOfReviews = product.numberOfReviews
                        // The container's clickable reports a Destination. The ProductClickLambda
                        // is passed to the tile as a separate argument, and both carry the same
                        // productIndex.
                        RecommendedProductTile(
                                Modifier
                                        .background(AppTheme.colors.background)
                                        .fillMaxHeight()
                                        .padding(spacing)
                                        .testTag("recommended_product_container_" + product.title)
                                        .clickable(
                                                onClick = ProductDestinationLambda(
                                                        onDestinationClick,
                                                        product,
                                                        productIndex
                                                )
                                        ),
                                product.title,
                                product.imgUrl,
                                product.promoMessage,
                                price,
                                product.averageRating,
                                numberOfReviews,
                                listLabel,
                                ProductClickLambda(onProductClick, product, productIndex),
                                isExpanded,
                                showHeader,
                                !product.disablePromoColours
                        )
                    }

                    // This compares against the full list, so the closing spacer still follows
                    // when the last product was skipped for a null price.
                    if (productList.lastIndex == productIndex) {
                        Spacer(modifier = Modifier.width(edgeSpacing).clearAndSetSemantics {})
                    }
                }
            }
        }
    }
}
