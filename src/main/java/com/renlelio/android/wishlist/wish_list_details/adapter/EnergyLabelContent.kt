/*
 * Draws a full-width energy label for a wishlist item, inset by the theme's horizontal padding. A
 * click on the label calls the supplied listener with that item's model, so the caller does not
 * need to track which row was clicked.
 */
package com.renlelio.android.wishlist.wish_list_details.adapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.presentation.components.FennoTia
import wishlist.WLItemDetailUiModel

@Composable
fun EnergyLabelContent(
    rating: Rating,
    onClickListener: (WLItemDetailUiModel) -> Unit,
    productUiModel: WLItemDetailUiModel
) {
    FennoTia(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.horizontalPadding),
        rating = rating,
        onClick = { onClickListener(productUiModel) }
    )
}
