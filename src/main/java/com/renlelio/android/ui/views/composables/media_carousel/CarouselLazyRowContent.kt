/*
 * Builds the indicator row: one CarouselItemContent per page, each told which page is current and
 * given the shared sizes and colors.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Lambda that creates the content for the LazyRow displaying carousel items.
 */
class CarouselLazyRowContent(
    val pageCount: Int,
    val itemSize: Int,
    val selectedColor: Color,
    val unselectedColor: Color,
    val unselectedWidth: Float,
    val selectedWidth: Float,
    val currentItem: State<Int>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        // Read once per invoke so every dot built in this pass compares against the same index.
        val scrollTarget = currentItem.value
        // Creates pageCount dots, with index running from 0 to pageCount minus 1.
        lazyRow.items(pageCount) { index ->
            CarouselItemContent(
                index = index,
                displayedCurrent = scrollTarget,
                numScrollItems = pageCount,
                itemSize = itemSize,
                defaultMinSize = unselectedWidth,
                innerColor = unselectedColor,
                defaultMaxSize = selectedWidth,
                outerColor = selectedColor
            )
        }
    }
}
