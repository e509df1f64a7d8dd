/*
 * Renders a column on the theme background containing an optional title followed by a recommended
 * product list. The model's products are narrowed to RecommendedProduct first, and the list is
 * drawn only when at least one remains. Product clicks pass the destination and position straight
 * to onClick, which does nothing by default.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import app.compose.AppTheme
import app.productlist.RecommendedProductList

import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.ui.model.SideTitleUiModel
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun SideTitleSection(
    modifier: Modifier = Modifier,
    model: SideTitleUiModel,
    onClick: (Destination, Int) -> Unit = { _, _ -> }
) {
    val verticalSpacing = AppTheme.dimens.sectionSpacing
    val topSpacing = AppTheme.dimens.headerSpacing
    // filterIsInstance drops every entry of another type, so a model holding only other product
    // types shows no list at all.
    val products = model.products.filterIsInstance<RecommendedProduct>()
    Column(
        modifier
            .background(AppTheme.colors.background, RectangleShape)) {
        // When the title is null no header is drawn, so the column starts directly with the list.
        model.title?.let {
            CasingText(
                text = it,
                modifier = Modifier
                    .semantics { contentDescription = it }
                    .wrapContentHeight()
                    .padding(top = verticalSpacing, bottom = topSpacing)
                    .padding(horizontal = topSpacing)
                    .testTag("header_title"),
                style = AppTheme.typography.title
            )
        }
        // Skipping the list when it is empty also drops its bottom sectionSpacing, so an empty
        // section takes up no space.
        if (!products.isEmpty()) {
            RecommendedProductList(
                Modifier
                    .padding(bottom = verticalSpacing)
                    .fillMaxWidth(),
                products,
                isLoading = model.darkContent(),
                onDestinationClick = { destination, position -> onClick(destination, position) }
            )
        }
    }
}
