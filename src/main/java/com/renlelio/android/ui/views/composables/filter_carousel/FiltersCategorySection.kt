/*
 * Stacks a filter carousel built from a FiltersCategoryInfo above content supplied by the caller,
 * in a full-size column with a themed gap between them.
 */
package com.renlelio.android.ui.views.composables.filter_carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme

@Composable
fun <T> FiltersCategoryLayout(
    modifier: Modifier,
    filtersCategoryInfo: FiltersCategoryInfo<T>,
    content: @Composable () -> Unit
) {
    // SpaceEvenly spreads any spare height evenly around the carousel, the spacer and the content,
    // so the gaps grow when the parent gives more height than they need.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The title is non-null here, so the heading always appears, while an empty item list
        // still hides the chips.
        FilterCarousel(
            carouselItems = filtersCategoryInfo.filtersItems,
            selectedItem = filtersCategoryInfo.selectedFilter,
            mapOfTooltipInfo = filtersCategoryInfo.mapOfTooltipInfo,
            title = filtersCategoryInfo.title,
            displayName = filtersCategoryInfo.displayName,
            onItemClicked = filtersCategoryInfo.onItemClicked,
            onTooltipClicked = filtersCategoryInfo.onTooltipClicked
        )
        Spacer(
            modifier = Modifier.height(AppTheme.dimensions.lineToItemSpace)
        )
        content()
    }
}
