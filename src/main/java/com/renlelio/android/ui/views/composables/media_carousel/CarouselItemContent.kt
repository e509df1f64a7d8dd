/*
 * Draws one carousel indicator dot. The dot at displayedCurrent gets the larger size, a border and
 * an inset fill. Other dots get the smaller size, and once there are more than eight pages, a
 * reduced scale near the edges of an itemSize-wide window. A graphics layer applies that scale.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.DimensionResources
import app.compose.AppTheme

/**
 * Indicator dot; when there are more than eight items, dots towards the edges of the
 * visible window are drawn at a reduced scale.
 */
@Composable
fun LazyItemScope.CarouselItemContent(
    index: Int,
    displayedCurrent: Int,
    numScrollItems: Int,
    itemSize: Int,
    defaultMinSize: Float,
    innerColor: Color,
    defaultMaxSize: Float,
    outerColor: Color,
) {
    val isSelected = index == displayedCurrent
    var reduceScaleMostInwardly = false
    var reduceScaleNextMostInwardly = false
    var reduceScaleVeryMostOutwardly = false
    var reduceScaleNextMostOutwardly = false

    // With eight or fewer pages every flag stays false, so each unselected dot draws at full
    // scale.
    if (numScrollItems > 8) {
        val threeCentralIndices = itemSize / 2;
        // Example with itemSize 5, ten pages and displayedCurrent 0: half the window is 2, so this
        // test marks index 4 and up and the next test marks index 3 and up. Dot 3 ends at 0.75 and
        // dots 4 to 9 end at 0.5.
        if (displayedCurrent < threeCentralIndices && index >= itemSize - 1 || (displayedCurrent >= threeCentralIndices && index >= displayedCurrent + threeCentralIndices && index < numScrollItems - threeCentralIndices + 1)) reduceScaleMostInwardly =
            true;
        if (displayedCurrent < threeCentralIndices && index >= itemSize - 2 || (displayedCurrent >= threeCentralIndices && index >= displayedCurrent + threeCentralIndices && index < numScrollItems - threeCentralIndices)) reduceScaleNextMostInwardly =
            true;
        // Applies only once displayedCurrent is past half the window; in the same example with
        // displayedCurrent 5 it marks dots 0 to 3.
        if (index <= displayedCurrent - threeCentralIndices && displayedCurrent > threeCentralIndices && index < numScrollItems - itemSize + 1) reduceScaleVeryMostOutwardly =
            true
        if (index <= displayedCurrent - threeCentralIndices && displayedCurrent > threeCentralIndices && index < numScrollItems - itemSize + 2) reduceScaleNextMostOutwardly =
            true
    }
    val itemWidth: Float
    val modifierColor: Color
    val paddingSize: Dp
    val modifierScale: Float
    var finalBorderStroke =
        BorderStroke(0.dp, AppTheme.colors().borderColor)

    if (isSelected) {
        finalBorderStroke = BorderStroke(
            DimensionResources.dimension(R.dimen.text_field_composables_dimension),
            AppTheme.colors().borderColor
        )
        // Padding sits between border and background in the modifier chain, so the selected fill
        // is inset from its border.
        paddingSize = DimensionResources.dimension(R.dimen.carousel_item_content_dimension)
        itemWidth = defaultMaxSize
        modifierColor = outerColor
        modifierScale = 1f
    } else {
        paddingSize = 0.dp
        itemWidth = defaultMinSize
        modifierColor = innerColor
        // The 0.5 tests are checked first, so a dot matched by both tiers shrinks to 0.5.
        modifierScale =
            if (reduceScaleVeryMostOutwardly || reduceScaleMostInwardly) 0.5f else if (reduceScaleNextMostOutwardly || reduceScaleNextMostInwardly) 0.75f else 1f
    }

    // graphicsLayer scales only the drawing; layout still reserves itemWidth, so shrunk dots keep
    // their spacing in the row.
    Box(
        modifier = Modifier.graphicsLayer {
                scaleX = modifierScale
                scaleY = modifierScale
            }
            .size(itemWidth.dp)
            .border(
                border = finalBorderStroke,
                shape = RectangleShape
            )
            .padding(paddingSize)
            .background(
                color = modifierColor,
                shape = RectangleShape
            )
    )
}
