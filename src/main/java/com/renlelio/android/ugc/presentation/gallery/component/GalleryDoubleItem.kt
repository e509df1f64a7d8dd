/*
 * Renders a gallery row of two equal tiles, each showing one item's image cropped into a 3:4 box
 * with an optional icon in the top-end corner. doubleItem takes the first image's medium URL and
 * the icon resource from each item of the pair and hands them to labeledIconButton, which lays out
 * a single tile. A tap passes the whole item model, not the image, back through onUgcImageClick.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import coil.compose.AsyncImage
import com.renlelio.android.ugc.R
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import androidx.compose.ui.res.dimensionResource
import ugc.gallery3.iconResourceFor
import androidx.compose.ui.res.painterResource
import app.ui.compose2.addShadow
import app.compose.AppTheme

@Composable
fun doubleItem(
    ugcComponentDoubleItemModel: UgcComponentDoubleItemModel,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
) {
    // The spacing is taken from the row width before the weights split it, so with a width of 360
    // and spacing of 8 each tile gets 176.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("gallery_double_item"),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.tiles_padding))
    ) {
        // images[0] requires each item to carry at least one image; an empty collection throws
        // while composing.
        labeledIconButton(
            modifier = Modifier.weight(1f).testTag("gallery_double_item_left"),
            label = ugcComponentDoubleItemModel.first.images[0].medium,
            iconRes = ugcComponentDoubleItemModel.first.iconResourceFor(),
            onClick = { onUgcImageClick(ugcComponentDoubleItemModel.first) }
        )

        labeledIconButton(
            modifier = Modifier.weight(1f).testTag("gallery_double_item_right"),
            label = ugcComponentDoubleItemModel.second.images[0].medium,
            iconRes = ugcComponentDoubleItemModel.second.iconResourceFor(),
            onClick = { onUgcImageClick(ugcComponentDoubleItemModel.second) }
        )
    }
}

/**
 * label is passed to AsyncImage as the image model, so it is drawn as a picture, not as text; a
 * null iconRes leaves the tile without an icon.
 */
@Composable
fun labeledIconButton(modifier: Modifier = Modifier,
                      label: String,
                      iconRes: Int?,
                      onClick: () -> Unit) {
    // aspectRatio(0.75f) sets the height to the width divided by 0.75, so a 176-wide tile is about
    // 235 tall. The background color shows behind the image while it loads, and the whole box is
    // the tap target.
    Box(
        modifier = modifier
            .aspectRatio(0.75f)
            .background(AppTheme.colors().imageBackground)
            .clickable { onClick() }
    ) {
        AsyncImage(
            model = label,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Load the icon if iconRes is provided
        iconRes?.let {
            val iconSize = AppTheme.dimensions().iconSize  // Icon size
            // Padding placed after size sits inside the fixed size, so the drawn glyph shrinks by
            // twice spacingSmall; for example, a size of 24 with 4 padding leaves 16.
            Icon(
                painter = painterResource(iconRes),  // Load the DrawableRes as a Painter
                contentDescription = null,
                tint = AppTheme.colors().iconTint,
                modifier = Modifier
                    .size(iconSize)  // Use the defined icon size
                    .align(Alignment.TopEnd)
                    .padding(AppTheme.dimensions().spacingSmall)  // Apply padding around the icon
                    .addShadow(iconSize)
            )

        }
    }
}
