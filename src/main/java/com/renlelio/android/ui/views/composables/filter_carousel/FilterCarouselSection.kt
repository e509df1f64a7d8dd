/*
 * Lays out an optional headline title over a chip carousel in a full-width column, passing the
 * selection, labels and click callbacks through unchanged.
 */
package com.renlelio.android.ui.views.composables.filter_carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun <T> FilterCarousel(
    carouselItems: List<T>,
    selectedItem: T?,
    mapOfTooltipInfo: Map<T, TooltipInfo>?,
    title: String?,
    displayName: (T) -> String,
    onItemClicked: (T) -> Unit,
    onTooltipClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A null title draws no heading at all.
        title?.let {
            CasingText(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // An empty item list skips the carousel, so with no title as well the column draws
        // nothing.
        if (carouselItems.isNotEmpty())
            // A null tooltip map becomes an empty map, so the carousel never receives null.
            FilterChipCarouselComposable(
                items = carouselItems,
                tooltips = mapOfTooltipInfo ?: emptyMap(),
                selectedItem = selectedItem,
                displayName = displayName,
                onItemClicked = onItemClicked,
                onTooltipClicked = onTooltipClicked
            )
    }
}
