/*
 * Renders a gallery block as a column on the divider-coloured background: a header row with an
 * optional circular icon and an optional title, then a horizontally scrolling row of image tiles,
 * then an optional button. A click on a tile hands that tile's item to onUgcImageClick. The
 * view-more action on the last tile and the button both go to onViewUgcGalleryClick. Text colour
 * and tile background are resolved from the model at the top; the title uses the first and every
 * tile uses the second.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.button2.JbButton
import ui.spans.styleFromName
import app.compose.AppTheme
import app.compose.withColor
import coil.compose.AsyncImage
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.model.style
import com.renlelio.android.ui.views.composables.CasingText
import ugc.image.UgcImageSection

@Composable
fun UgcPostGalleryComponent(
    modifier: Modifier = Modifier,
    model: UgcComponentDataModel,
    onUgcImageClick: (UgcComponentItemModel) -> Unit,
    onViewUgcGalleryClick: () -> Unit,
) {
    val colors = AppTheme.colors
    // The text colour depends on whether the theme is dark, while the tile background is resolved
    // without that flag.
    val textColour = model.textColor.asColor(colors.isDark)
    val tileBackgroundColour = model.tileBackground.asColor()
    val spacings = AppTheme.spacings
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.horizontalDivider,
                shape = RectangleShape
            )
            .padding(horizontal = spacings.medium)
            .padding(top = spacings.large)
    ) {
        Row(
            modifier = Modifier.padding(start = spacings.tight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon URL drops the icon, so the title then sits at the row's start padding.
            model.icon?.let { iconUrl ->
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .padding(spacings.tight)
                        .testTag("user_generated_content_icon")
                )
            }
            // A null title omits the text. accessibilityTitle is passed as its content
            // description.
            model.galleryTitle?.let { title ->
                CasingText(
                    modifier = Modifier.testTag("user_generated_content_title"),
                    text = title,
                    style =  AppTheme.fonts.bodyMediumText.withColor(textColour),
                    contentDescription = model.accessibilityTitle,
                )
            }
        }

        run {
            LazyRow(
                modifier = Modifier
                    .padding(top = spacings.tight)
                    .fillMaxWidth()
                    .testTag("user_generated_content_list"),
                horizontalArrangement = Arrangement.spacedBy(spacings.tight)
            ) {
                // Each image becomes one tile, and an empty list leaves the row blank.
                itemsIndexed(model.images,
                    itemContent = { index, item ->
                        UgcImageSection(
                            imageSection = item,
                            showViewMore = index == model.images.lastIndex,
                            tileBackgroundColor = tileBackgroundColour,
                            onImageClick = onUgcImageClick,
                            onMorePostsClick = onViewUgcGalleryClick,
                            modifier = if (index == 0) {
                                Modifier.padding(start = spacings.small)
                            } else if (index == model.images.lastIndex) {
                                Modifier.padding(end = spacings.small)
                            } else {
                                Modifier
                            }.semantics { },
                        )
                    }
                )
            }
        }

        run {
            // The button is shown only when the model has one, and it opens the gallery through
            // the same callback as the last tile's view-more.
            model.button?.let { button ->
                JbButton(
                    modifier = Modifier
                        .padding(horizontal = spacings.tight)
                        .padding(top = spacings.medium, bottom = spacings.medium)
                        .testTag("user_generated_content_button"),
                    onClick = onViewUgcGalleryClick,
                    text = button.title,
                    accessibleText = button.accessibleTitle,
                    style = button.style().styleFromName()
                )
            }
        }
    }
}
