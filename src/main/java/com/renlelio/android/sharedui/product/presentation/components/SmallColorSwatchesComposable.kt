/*
 * Shows a product's colour options as a row of small circular swatch images followed by the total
 * count in brackets. ColorSwatchRow decides whether anything is shown and how many swatches to
 * draw, then composes one ColorItem per swatch. Each ColorItem loads its image from a URL, crops
 * it into a bordered circle and, for unavailable colours, stacks a centred drawable overlay on
 * top.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import app.products.model.ColorSwatch
import resources.DimensionResources
import app.compose.AppTheme

@Composable
fun ColorItem(
    modifier: Modifier = Modifier,
    colorItem: ColorSwatch
) {
    // Width and height share one dimension, so the box is square and the circular clip stays
    // round.
    val swatchSize = DimensionResources.value(R.dimen.margin_micro)
    val colorItemModifier = modifier.width(swatchSize).height(swatchSize)
    ConstraintLayout(
        modifier = colorItemModifier
    ) {
        val (swatchRef, overlayRef) = createRefs()

        // The border draws its own circle, and the later clip keeps the cropped image inside that
        // circle.
        val contentModifier = Modifier
            .fillMaxSize()
            .border(
                width = DimensionResources.value(R.dimen.color_swatch_padding),
                color = AppTheme.colorScheme().border,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .constrainAs(swatchRef) {
                // Pinning all four edges to the parent centres the swatch in the square box.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

        Image(
            painter = rememberAsyncImagePainter(colorItem.colorSwatchUrl),
            contentDescription = null,
            modifier = contentModifier,
            contentScale = ContentScale.Crop,
        )

        // The overlay is composed after the swatch, so it is drawn on top; it has no size
        // modifier, keeps its drawable's own size and is centred like the swatch.
        val isItemVisible = colorItem.isAvailable
        if (!isItemVisible) {
            Image(
                painter = painterResource(R.drawable.color_swatch_unavailable),
                contentDescription = null,
                modifier = Modifier.constrainAs(overlayRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            )
        }
    }
}

@Suppress("MagicNumber")
@Composable
fun ColorSwatchRow(
    modifier: Modifier = Modifier,
    colourSwatches: List<ColorSwatch>,
    parentIsLightTheme: Boolean,
) {
    // Light theme draws up to 8 swatches, otherwise up to 4.
    val swatchCount = if (parentIsLightTheme) 8 else 4
    // Zero or one swatch renders nothing at all, not even the count.
    if (colourSwatches.size > 1) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At most swatchCount swatches, followed by the total count
            colourSwatches.take(swatchCount).forEach { c ->
                ColorItem(
                    modifier = Modifier.padding(end = AppTheme.sizingScheme().microPadding),
                    colorItem = c
                )
            }
            // Shows the full list size, not the number drawn: 10 swatches in light theme draw 8
            // circles then "(10)".
            Text(
                text = "(${colourSwatches.size})",
                modifier = Modifier.wrapContentWidth(),
                style = AppTheme.typographyScheme().bodySmall,
            )
        }
    }
}
