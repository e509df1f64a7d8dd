/*
 * Renders a product's specifications as a scrolling list where each entry shows its name in the
 * left half of the row and its values stacked in the right half, followed by a divider.
 * ProductSpecsComposable only sets the list's background, height and padding, then hands each
 * SpecificationDTO, in list order, to SpecificationItem, which does all per-entry layout.
 */
package com.renlelio.android.productSectionDetail.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.SpecificationDTO
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
internal fun ProductSpecsComposable(
    modifier: Modifier = Modifier,
    list: List<SpecificationDTO>
) {

    // Padding is applied on start, top and end only, and an empty list shows just the padded
    // background.
    LazyColumn(
        modifier = modifier
            .background(AppTheme.surfaceColors.background)
            .fillMaxHeight()
            .padding(
                start = dimensionResource(id = R.dimen.padding_small),
                top = AppTheme.spacing.medium,
                end = dimensionResource(id = R.dimen.padding_small)
            )
    ) {
        items(list) {
            SpecificationItem(it)
        }
    }
}

@Composable
fun SpecificationItem(dto: SpecificationDTO) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name takes half the row's width and the value column after it fills what is left, so
        // a 360dp row gives each side 180dp.
        CasingText(
            dto.name,
            modifier = Modifier.fillMaxWidth(0.5f),
            style = AppTheme.typography.title()
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each value is trimmed and shown on its own line; with no values the entry shows only
            // its name.
            dto.values.forEach {
                CasingText(
                    text = it.trim()
                )
            }
        }
    }
    // Every entry gets a divider, the last one included.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = AppTheme.spacing.medium),
        color = AppTheme.colors.divider
    )
}
