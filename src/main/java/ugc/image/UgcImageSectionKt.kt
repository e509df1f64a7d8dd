/*
 * Draws a user-generated image section as either one tall tile or a vertical pair of half-height
 * tiles, with all sizes taken from dimension resources. UgcImageSection picks the layout from the
 * runtime type of the component: a single item becomes one ClickableImage, and a double item goes
 * to UgcDoubleImage. Every tile's semantics are cleared and replaced by one content description.
 * In a pair, only the bottom tile takes part in the view-more behaviour, through
 * ViewMoreClickAction and ViewMoreSemanticsAction. The top tile always describes and opens its own
 * item.
 */
package ugc.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import app.ui.R
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import mappers.GalleryItemFactory
import app.compose.AppTheme

/**
 * Stacks two tiles in a Column with theme spacing between them. The top tile always gets
 * showViewMore = false, so only the bottom tile can show or act on view-more. Both items must have
 * at least one image.
 */
@Composable
internal fun UgcDoubleImage(
    topImage: UgcComponentItemModel,
    bottomImage: UgcComponentItemModel,
    topImageHeight: DpSize,
    bottomImageHeight: DpSize,
    onImageClick: (UgcComponentItemModel) -> Unit,
    onViewMoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    showViewMore: Boolean = false,
    tileBackgroundColor: Color = AppTheme.colors.card,
) {
    // Read here in composable scope because the semantics lambda that needs it is not composable
    // and cannot call stringResource.
    val showViewMoreAccessibleTitle = stringResource(id = R.string.container_slot_view_more)
    // Only the first image's medium URL is used; an item with an empty images list fails here
    // before anything is drawn.
    val topImageUrl = topImage.images[0].medium
    val bottomImageUrl = bottomImage.images[0].medium
    // The tag embeds both URLs, so tests can tell two pairs apart only when their URLs differ.
    Column(
        modifier = modifier.testTag("ugc_double_image_${topImageUrl}_$bottomImageUrl"),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.value),
        horizontalAlignment = Alignment.Start,
    ) {
        // The top tile announces its own title, and a null title becomes an empty description.
        ClickableImage(
            modifier = Modifier.clearAndSetSemantics { contentDescription = topImage.accessibleTitle ?: "" },
            color = tileBackgroundColor,
            imageUrl = topImageUrl,
            imageSize = topImageHeight,
            onClick = { onImageClick(topImage) },
            contentLayer = {
                UgcContent(
                    modifier = Modifier.size(topImageHeight),
                    ugcContentType = GalleryItemFactory.create(
                        item = topImage,
                        showViewMore = false,
                    ),
                )
            },
        )
        // Semantics and click are both chosen by the same showViewMore flag, so what a screen
        // reader announces matches what a tap does.
        ClickableImage(
            modifier = Modifier.clearAndSetSemantics(
                ViewMoreSemanticsAction(
                    showViewMore = showViewMore,
                    showViewMoreAccessibleTitle = showViewMoreAccessibleTitle,
                    bottomImage = bottomImage,
                ),
            ),
            color = tileBackgroundColor,
            imageUrl = bottomImageUrl,
            imageSize = bottomImageHeight,
            onClick = ViewMoreClickAction(
                showViewMore = showViewMore,
                onViewMoreClick = onViewMoreClick,
                onImageClick = onImageClick,
                bottomImage = bottomImage,
            ),
            contentLayer = {
                UgcContent(
                    modifier = Modifier.size(bottomImageHeight),
                    ugcContentType = GalleryItemFactory.create(
                        item = bottomImage,
                        showViewMore = showViewMore,
                    ),
                    enabled = true,
                )
            },
        )
    }
}

/**
 * Lays out one section at the window height. A single item fills it with one tile; a double item
 * splits it into two tiles. The view-more flag changes what the tile says and how clicks are
 * routed.
 */
@Composable
internal fun UgcImageSection(
    imageSection: UgcComponent,
    showViewMore: Boolean,
    // A bottom tile of a pair is as large as its top tile unless asked otherwise.
    bottomImageHeight: DpSize = DpSize(
        dimensionResource(app.ui.R.dimen.ugc_double_image_width),
        dimensionResource(app.ui.R.dimen.ugc_image_window_height) / 2,
    ),
    onImageClick: (UgcComponentItemModel) -> Unit,
    onMorePostsClick: () -> Unit,
    modifier: Modifier = Modifier,
    tileBackgroundColor: Color = AppTheme.colors.card,
) {
    // The single tile uses the single-image width and the full window height.
    val singleItemSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_single_image_width),
        height = dimensionResource(app.ui.R.dimen.ugc_image_window_height),
    )
    // Half the window height; for example, a 240dp window gives a 120dp top tile in a pair.
    val topImageHeight = dimensionResource(app.ui.R.dimen.ugc_image_window_height) / 2

    // Outer size of the pair: the double-image width by the full window height, applied to
    // UgcDoubleImage's Column.
    val doubleItemSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_double_image_width),
        height = dimensionResource(app.ui.R.dimen.ugc_image_window_height),
    )
    val doubleItemImageSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_double_image_width),
        height = topImageHeight,
    )
    // Resolved outside the semantics block for the same reason as in UgcDoubleImage.
    val viewMoreTitle = stringResource(id = R.string.container_slot_view_more)
    // Only the two item model types are handled; any other UgcComponent throws an
    // IllegalStateException with no message.
    when (imageSection) {
        is UgcComponentItemModel -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The same first-image URL is both loaded and placed in the test tag.
                val imageUrl = imageSection.images[0].medium
                // The click is built from showViewMore, onMorePostsClick and a lambda that passes
                // this item to onImageClick, so one tile serves both the open-item and more-posts
                // cases.
                ClickableImage(
                    modifier = Modifier
                        .testTag("ugc_image_$imageUrl")
                        .clearAndSetSemantics {
                            // With showViewMore set, the tile announces the view-more title
                            // instead of its own title, matching the overlay that
                            // GalleryItemFactory is asked for below.
                            this.contentDescription = when (showViewMore) {
                                    true -> viewMoreTitle
                                    else -> imageSection.accessibleTitle ?: ""
                                }
                        },
                    color = tileBackgroundColor,
                    imageUrl = imageUrl,
                    imageSize = singleItemSize,
                    onClick = ImageSectionClickAction(
                        showMore = showViewMore,
                        onMorePostsClick = onMorePostsClick,
                        onImageClick = { onImageClick(imageSection) },
                        imageSection = imageSection,
                    ),
                    contentLayer = {
                        UgcContent(
                            modifier = Modifier.size(singleItemSize),
                            ugcContentType = GalleryItemFactory.create(
                                item = imageSection,
                                showViewMore = showViewMore,
                            ),
                        )
                    },
                )
            }
        }

        is UgcComponentDoubleItemModel -> {
            // Wraps the pair in a Column that carries the caller's modifier, while the pair itself
            // gets a fixed size.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The top tile gets the computed half-height size, while the bottom tile takes the
                // bottomImageHeight parameter. onMorePostsClick becomes the pair's view-more
                // callback.
                UgcDoubleImage(
                    topImage = imageSection.first,
                    bottomImage = imageSection.second,
                    topImageHeight = doubleItemImageSize,
                    bottomImageHeight = bottomImageHeight,
                    modifier = Modifier.size(doubleItemSize),
                    onImageClick = onImageClick,
                    onViewMoreClick = onMorePostsClick,
                    showViewMore = showViewMore,
                    tileBackgroundColor = tileBackgroundColor,
                )
            }
        }

        else -> throw IllegalStateException()
    }
}
