/*
 * Renders one full-width section per entry of a recommendations group, each on the recommendations
 * background with a title heading and a product list. Clicks reach the caller through a
 * per-section RecommendationClickHandler that adds a tracking string; the default callback ignores
 * them.
 */
package ui.recommendations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.compose.AppTheme
import app.productlist.RecommendedProductList
import com.renlelio.android.R
import com.renlelio.android.pdp.domain.model.component_data.recommendationsgroup.RecommendationsGroup
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun RecommendationsSection(
    recommendationGroup: RecommendationsGroup,
    onProductClick: (RecommendedProduct, String) -> Unit = EmptyCallback
) {
    // Every map entry emits a column, so an entry with an empty list yields an empty column with
    // no heading.
    recommendationGroup.recommendationMap.forEach { (title, recommendations) ->
        Column(
            modifier = Modifier
                .background(colorResource(R.color.recommendations_view_color), RectangleShape)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            if (recommendations.isNotEmpty()) {
                // Brings the theme spacing into scope so medium and large resolve to its values.
                with(AppTheme.spacing()) {
                    CasingText(
                        text = title,
                        modifier = Modifier.padding(start = medium, end = medium, top = large, bottom = medium),
                        style = AppTheme.typography().heading()
                    )
                    // The list starts collapsed with its header shown, and the handler gets this
                    // section's own list so click indices map back to the right products.
                    RecommendedProductList(
                        modifier = Modifier.padding(bottom = large).fillMaxWidth(),
                        productList = recommendations,
                        onDestinationClick = RecommendationClickHandler(onProductClick, recommendations, title),
                        isExpanded = false,
                        showHeader = true
                    )
                }
            }
        }
    }
}
