/*
 * Renders one gallery item as a full-width 3:4 tile showing its first image's original-size URL,
 * cropped to fill, with an optional icon in the top-end corner. Tapping anywhere in the tile
 * passes the item model to onUgcImageClick. The layout matches the tiles in the double row but
 * uses the original image instead of the medium one.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import ugc.gallery3.iconResourceFor
import androidx.compose.ui.res.painterResource
import app.ui.compose2.addShadow
import app.compose.AppTheme

@Composable
fun singleItem(
    ugcComponentItemModel: UgcComponentItemModel,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
) {
    // Width fills the parent, and aspectRatio then sets the height to the width divided by 0.75,
    // so a 360-wide tile is 480 tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onUgcImageClick(ugcComponentItemModel) }
            .background(AppTheme.colors().imageBackground)
            .aspectRatio(0.75f)
            .testTag("gallery_single_item")
    ) {
        // images[0] needs at least one image on the item; an empty collection throws during
        // composition.
        AsyncImage(
            model = ugcComponentItemModel.images[0].original,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        val iconRes = ugcComponentItemModel.iconResourceFor()

        // Icon size and padding from theme
        val iconSize = AppTheme.dimensions().iconSize

        // A null resource means no icon is drawn, and only the image fills the tile.
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = AppTheme.colors().iconTint,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.TopEnd)
                    .padding(AppTheme.dimensions().spacingSmall)
                    .addShadow(iconSize),
            )
        }
    }
}
