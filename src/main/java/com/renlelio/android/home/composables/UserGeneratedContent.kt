/*
 * Renders a user-generated-content section made of a header, a horizontal row of image tiles and
 * an optional button, all coloured from the model. Image taps go straight to onImageClick. The
 * last tile's more-posts action and the button each build a ClickDestination with origin type
 * UGC_COMPONENT and pass it to onMorePostsClick. The column merges its descendants' semantics
 * under the model title, so accessibility services treat the section as one node.
 */
package com.renlelio.android.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.button2.JbButton
import ui.spans.styleFromName
import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.R
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.model.style
import app.navigation.ClickDestination
import app.compose.AppTheme
import ugc.image.UgcImageSection

@Composable
fun UserGeneratedContent(
    model: UgcComponentDataModel,
    onImageClick: (UgcComponentItemModel) -> Unit,
    onMorePostsClick: (ClickDestination) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Each colour is converted once per composition and shared by the header text, the column
    // background and every tile.
    val textColor = model.textColor.asColor()
    val background = model.background.asColor()
    val tileBackgroundColor = model.tileBackground.asColor()
    // The caller's modifier comes after the built-in background, so any padding it adds lies
    // inside the coloured area. A null title gives an empty content description.
    Column(
        Modifier
            .semantics(mergeDescendants = true) { contentDescription = model.title.orEmpty() }
            .fillMaxWidth()
            .background(background)
            .then(modifier)
    ) {
        HomepageHeader(
            Modifier
                .wrapContentHeight()
                .padding(horizontal = AppTheme.spacing.large)
                .padding(bottom = AppTheme.spacing.medium),
            iconUrl = model.icon,
            title = model.title,
            body = model.body,
            textColor = textColor,
        )

        // Tiles are separated by the small spacing, but the row adds no padding at its edges; each
        // tile supplies its own edge gap below.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("user_generated_content_list"),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            // isLastImage holds for exactly one tile when the list is non-empty. With no images
            // the row is empty, and no more-posts action appears.
            itemsIndexed(model.images) { index, image ->
                val isLastImage = index == model.images.lastIndex
                val gap = dimensionResource(R.dimen.size_16dp)
                // Only the first tile gets start padding and only the last gets end padding, so
                // the content scrolls in from a gap at each edge. With a single image, index 0
                // matches the first branch, so that tile gets start padding but no end padding.
                val paddingModifier =
                    when (index) {
                        0 -> Modifier.padding(start = gap)

                        model.images.lastIndex -> Modifier.padding(end = gap)

                        else -> Modifier
                    }
                // The more-posts action from a tile always goes to the fixed UGC gallery
                // destination with an empty component name. This is unlike the button below, which
                // reports model.title. Both paths use the same callback, which does nothing by
                // default.
                // The last tile offers the way to more posts.
                UgcImageSection(
                    imageSection = image,
                    showViewMore = isLastImage,
                    tileBackgroundColor = tileBackgroundColor,
                    onImageClick = onImageClick,
                    onMorePostsClick = {
                        onMorePostsClick(
                            ClickDestination(
                                destination = Destination(
                                    ContentType.UGC_GALLERY,
                                    "",
                                    "ugc_gallery_end_hp_static"
                                ),
                                clickOrigin = ClickOrigin(
                                    sectionId = null,
                                    type = "UGC_COMPONENT"
                                ),
                                null
                            )
                        )
                    },
                    modifier = paddingModifier
                )
            }
        }

        // The button appears only when the model has one. It forwards the button's own destination
        // rather than the fixed gallery destination the tiles use.
        model.button?.let { button ->
            JbButton(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.large)
                    .padding(top = AppTheme.spacing.large)
                    .testTag("user_generated_content_button"),
                style = button.style().styleFromName(),
                text = button.title,
                accessibleText = button.accessibleTitle,
                onClick = {
                    onMorePostsClick(
                        ClickDestination(
                            destination = button.destination,
                            clickOrigin = ClickOrigin(
                                sectionId = null,
                                type = "UGC_COMPONENT",
                                sectionTitle = model.title.orEmpty()
                            ),
                            null
                        )
                    )
                },
            )
        }
    }
}
