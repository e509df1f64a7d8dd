/*
 * Lays out delivery options. DeliveryItem shows one option as a title and price row above
 * linkified description text. DeliveryItemList stacks one DeliveryItem per list entry in a
 * vertically scrolling column, with a divider after each. The onClick callback given to the list
 * passes unchanged through each item to LinkifyText, so link taps from any row reach the same
 * handler.
 */
package com.renlelio.android.productSectionDetail.presentation.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.DeliveryItemDTO
import com.renlelio.android.ui.views.composables.CasingText
import components.LinkifyText
import app.compose.AppTheme

@Composable
fun DeliveryItem(
    dto: DeliveryItemDTO,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = AppTheme.dimens.spacing),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weights 2 and 1 give the title two thirds of the row width and the price one third,
            // so a 300dp row splits into 200dp and 100dp.
            CasingText(
                text = dto.title.trim(),
                modifier = Modifier.weight(2f),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.listItemTitle
            )
            CasingText(
                text = dto.price.trim(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTheme.typography.listItemTitle
            )
        }
        LinkifyText(text = dto.description.trim(),
            onClick = onClick)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeliveryItemList(
    list: List<DeliveryItemDTO>,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {
    // Overscroll effect is disabled for this scrolling list
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The background is applied before verticalScroll, so it fills the visible area. The
        // horizontal padding comes after verticalScroll, so it belongs to the scrolled content.
        // All items are composed at once, not lazily.
        Column(
            modifier = modifier
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = AppTheme.dimens.spacing
                )
        ) {
            list.forEach {
                DeliveryItem(
                    dto = it,
                    modifier = Modifier.padding(vertical = AppTheme.dimens.spacing),
                    onClick = onClick
                )
                // A divider is drawn after every item, including the last. An empty list shows
                // only the background.
                Divider(color = AppTheme.extendedColors.divider)
            }
        }
    }
}
