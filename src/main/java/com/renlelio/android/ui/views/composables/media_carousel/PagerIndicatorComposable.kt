/*
 * Draws a fixed-width row of dots, one per pager page, and scrolls it so the dot of the current
 * page sits near the middle. The pager's currentPage is read through derivedStateOf, and each
 * change restarts a LaunchedEffect that animates the LazyRow to that dot. The pageCount parameter
 * only sets how many dots fit in the visible width; the number of dots comes from
 * pagerState.pageCount, so extra dots stay off screen until scrolled to.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renlelio.android.R
import app.compose.AppTheme
import design.dpToPx

/**
 * A horizontal row of pager indicator dots that automatically scrolls
 * to keep the currently selected page in the middle of the row.
 */
@Suppress("ComplexMethod")
@Composable
fun PagerIndicatorComposable(
    pagerState: PagerState,
    pageCount: Int = 8,
    dotSize: Dp = dimensionResource(R.dimen.radius_size_2),
    dotSpacing: Dp = dimensionResource(R.dimen.dimen_margin_8),
    dotBorderWidth: Dp = dimensionResource(R.dimen.dimen_margin_12),
    selectedColor: Color = AppTheme.colors().primary,
    unselectedColor: Color = AppTheme.colors().inactive,
) {
    val listState = rememberLazyListState()

    // The gap between dots is dotBorderWidth, not dotSpacing; dotSpacing serves only as vertical
    // padding on each dot and as slack added to the row width.
    val itemSpacing = dotBorderWidth

    // Room for pageCount - 1 dots with their gaps, plus dotSpacing.
    val rowWidth = (dotSize + itemSpacing) * (pageCount - 1) + dotSpacing
    val widthInPx = dotSize.dpToPx()

    val currentItem by remember { derivedStateOf { pagerState.currentPage } }
    val totalPages = pagerState.pageCount

    // Keyed on currentItem, so every page change cancels any running scroll and starts a new one.
    LaunchedEffect(currentItem) {
        val layoutInfo = listState.layoutInfo
        val viewportWidthPx = layoutInfo.viewportSize.width
        // Offset that places the current dot in the middle of the viewport.
        val offset = widthInPx / 2 - viewportWidthPx / 2
        // A negative offset stops the scroll short of the item start, pushing the dot right: with
        // a 10 px dot and a 200 px viewport the offset is 5 - 100 = -95, which puts the dot's
        // centre at 100 px.
        listState.animateScrollToItem(currentItem, offset)
    }

    LazyRow(
        modifier = Modifier
            .width(rowWidth)
            .wrapContentHeight(),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false,
    ) {
        items(totalPages) { index ->
            PagerIndicatorDot(
                isSelected = currentItem == index,
                dotSize = dotSize,
                dotSpacing = dotSpacing,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
            )
        }
    }
}

/** One indicator dot, filled in the selected colour for the current page, padded by [dotSpacing]. */
@Composable
internal fun PagerIndicatorDot(
    isSelected: Boolean,
    dotSize: Dp,
    dotSpacing: Dp,
    selectedColor: Color,
    unselectedColor: Color,
) {
    // Padding comes before size, so each dot takes dotSize plus dotSpacing above and below in
    // layout, while the coloured circle stays dotSize.
    Box(
        Modifier.padding(vertical = dotSpacing)
            .size(dotSize)
            .background(if (isSelected) selectedColor else unselectedColor, CircleShape)
    )
}
