package ugc.image

import actions.RouteToPdpClickAction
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
import androidx.compose.ui.unit.DpSize
import app.ui.R
import com.renlelio.android.account_mvvm.presentation.advent_calendar.LambdaDispatcher
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentDoubleItemModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import mappers.GalleryItemFactory
import app.compose.AppTheme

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
) {
    // Resolved here because the semantics action runs outside composition, where stringResource
    // cannot be called.
    val showViewMoreAccessibleTitle = stringResource(id = R.string.container_slot_view_more)
    // Each item must have at least one image, because index 0 is read without a check.
    val topImageUrl = topImage.images[0].url
    val bottomImageUrl = bottomImage.images[0].url
    // Both URLs go into the test tag so each pair gets its own tag.
    Column(
        modifier = modifier.testTag("ugc_double_image_${topImageUrl}_$bottomImageUrl"),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.value),
        horizontalAlignment = Alignment.Start,
    ) {
        // clearAndSetSemantics drops the content's own semantics, so a screen reader hears only
        // the single label set here.
        ClickableImage(
            modifier = Modifier.clearAndSetSemantics(LambdaDispatcher(topImage, 11)),
            topImageUrl = topImageUrl,
            topImageDimensions = topImageHeight,
            bottomImageHeight = bottomImageHeight,
            actionClick = RouteToPdpClickAction(6, onImageClick, topImage),
        ) {
            // showViewMore is always false here, so the view-more overlay never appears on the top
            // tile.
            UgcContent(
                modifier = Modifier.size(topImageHeight),
                componentPostModel = GalleryItemFactory.create(
                    item = topImage,
                    showViewMore = false,
                ),
            )
        }
        // Only the bottom tile swaps its label and tap target when showViewMore is true.
        ClickableImage(
            modifier = Modifier.clearAndSetSemantics(
                ViewMoreSemanticsAction(
                    showViewMore = showViewMore,
                    showViewMoreAccessibleTitle = showViewMoreAccessibleTitle,
                    bottomImage = bottomImage,
                ),
            ),
            topImageUrl = bottomImageUrl,
            topImageDimensions = topImageHeight,
            bottomImageHeight = bottomImageHeight,
            actionClick = ViewMoreClickAction(
                showViewMore = showViewMore,
                onViewMoreClick = onViewMoreClick,
                onImageClick = onImageClick,
                bottomImage = bottomImage,
            ),
        ) {
            UgcContent(
                modifier = Modifier.size(topImageHeight),
                componentPostModel = GalleryItemFactory.create(
                    item = bottomImage,
                    showViewMore = showViewMore,
                ),
                isBottomImage = true,
            )
        }
    }
}

/**
 * Renders one UGC slot as either a single tile or a stacked pair of tiles.
 */
@Composable
internal fun UgcImageSection(
    imageSection: UgcComponent,
    showViewMore: Boolean,
    bottomImageHeight: DpSize,
    onImageClick: (UgcComponentItemModel) -> Unit,
    onMorePostsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val singleItemSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_single_image_width),
        height = dimensionResource(app.ui.R.dimen.ugc_image_window_height),
    )
    // Each stacked tile gets half the window height, so a 300dp window gives 150dp per tile.
    val topImageHeight = dimensionResource(app.ui.R.dimen.ugc_image_window_height) / 2

    // Keeps the full window height, the same height as singleItemSize.
    val doubleItemSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_double_image_width),
        height = dimensionResource(app.ui.R.dimen.ugc_image_window_height),
    )
    val doubleItemImageSize = DpSize(
        width = dimensionResource(app.ui.R.dimen.ugc_double_image_width),
        height = topImageHeight,
    )
    // Read during composition because the clearAndSetSemantics block below is not composable.
    val viewMoreTitle = stringResource(id = R.string.container_slot_view_more)
    // Only single and double item models are laid out, and any other UgcComponent subtype throws
    // IllegalStateException.
    when (imageSection) {
        is UgcComponentItemModel -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val imageUrl = imageSection.images[0].imageUrl
                ClickableImage(
                    modifier = Modifier
                        .testTag("ugc_image_$imageUrl")
                        .clearAndSetSemantics {
                            this.contentDescription = when (showViewMore) {
                                    // A null accessibleTitle becomes an empty label, because the
                                    // content's own semantics are cleared and cannot supply one.
                                    true -> viewMoreTitle
                                    else -> imageSection.accessibleTitle ?: ""
                                }
                        },
                    topImageUrl = imageUrl,
                    topImageDimensions = singleItemSize,
                    bottomImageHeight = bottomImageHeight,
                    actionClick = ImageSectionClickAction(
                        showViewMore = showViewMore,
                        onMorePostsClick = onMorePostsClick,
                        onImageClick = onImageClick,
                        imageSection = imageSection,
                    ),
                ) {
                    UgcContent(
                        modifier = Modifier.size(singleItemSize),
                        componentPostModel = GalleryItemFactory.create(
                            item = imageSection,
                            showViewMore = showViewMore,
                        ),
                    )
                }
            }
        }

        is UgcComponentDoubleItemModel -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                UgcDoubleImage(
                    topImage = imageSection.first,
                    bottomImage = imageSection.second,
                    topImageHeight = doubleItemImageSize,
                    bottomImageHeight = bottomImageHeight,
                    modifier = Modifier.size(doubleItemSize),
                    onImageClick = onImageClick,
                    onViewMoreClick = onMorePostsClick,
                    showViewMore = showViewMore,
                )
            }
        }

        else -> throw IllegalStateException()
    }
}
