/*
 * Shows a paged media carousel with an optional AR button laid over it, a page indicator below it
 * and a zoom dialog of the image items. A saveable boolean, set through one shared callback by the
 * pager and the dialog, decides whether the dialog is open. The pager state drives the indicator
 * and also picks the image the dialog opens on. The AR button appears only when both a text
 * provider and AR settings are given and the provider's type and those settings allow it.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition
import com.renlelio.android.sharedui.product.domain.model.VirtualLipstickData
import com.renlelio.android.sharedui.product.domain.model.VirtualSofaData
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType
import com.renlelio.android.ui.views.composables.media_carousel.PagerComposable
import com.renlelio.android.ui.views.composables.media_carousel.PagerIndicatorComposable
import com.renlelio.android.ui.views.composables.media_carousel.ZoomDialogCompose
import app.compose.AppTheme
import app.products.model.ArCompatibility
import app.products.model.TextProvider

/**
 * Some parameters are passed on under other roles: hideHeader enables user scrolling in the pager,
 * showDivider turns on the swipe tutorial, onX runs when that tutorial is shown, and onItemClick
 * becomes the AR button's click handler.
 */
@Composable
fun ProductMediaCarousel(
    modifier: Modifier,
    itemsListValue: List<MediaItem>,
    textProvider: TextProvider? = null,
    arCompatibility: ArCompatibility? = null,
    onItemClick: (TextProvider) -> Unit = {},
    hideHeader: Boolean = false,
    hideFooter: Boolean = false,
    showDivider: Boolean = false,
    onX: () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit
) {
    val itemListSize = itemsListValue.size

    // Whether the zoom dialog with the image items is shown
    val carouselItems = rememberSaveable { mutableStateOf(false) }
    // The setter is remembered against the state object, so the pager and the dialog receive the
    // same lambda across recompositions.
    val onZoomChange: (Boolean) -> Unit = remember(carouselItems) {
        { value: Boolean -> carouselItems.value = value }
    }

    // The pager has one page per media item of any type, not only images.
    val pagerState = rememberPagerState(pageCount = { itemListSize })

    val carouselHowToLabel = stringResource(R.string.carousel_how_to_label)

    // The column uses a fresh Modifier with merged descendants, so the how-to label describes the
    // whole carousel, while the caller's modifier goes only to the pager.
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            contentDescription = carouselHowToLabel
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TOP puts the button row at the top start; any other position, or a null arCompatibility,
        // puts it at the bottom start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = if (arCompatibility?.arButtonPosition == ArButtonPosition.TOP) {
                Alignment.TopStart
            } else {
                Alignment.BottomStart
            }
        ) {
            PagerComposable(
                modifier = modifier,
                pagerState,
                setShowDialogState = onZoomChange,
                list = itemsListValue,
                userScrollEnabled = hideHeader,
                contentScale = contentScale,
                showImageSwipeTutorial = showDivider,
                onImageSwipeTutorialShown = onX
            )

            if (textProvider != null && arCompatibility != null) {
                // Sofa needs a VirtualSofaData provider with see-in-room enabled. Lipstick needs a
                // VirtualLipstickData provider, lipstick enabled, and a brand missing from the
                // excluded list after lowercasing; e.g. brand "Rouge" is hidden when the list
                // holds "rouge".
                val sofaVisible: Boolean =
                    if (textProvider is VirtualSofaData) arCompatibility.arSeeInRoomEnabled else false
                val virtualLipstickVisible: Boolean = if (textProvider is VirtualLipstickData) {
                    arCompatibility.arLipstickEnabled && !arCompatibility.lipstickExcludedBrands.contains(
                        element = textProvider.brand.lowercase()
                    )
                } else false
                val richElementVisible = virtualLipstickVisible || sofaVisible

                if (richElementVisible) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (arCompatibility.arButtonPosition == ArButtonPosition.TOP) {
                                    AppTheme.dimensions.arButtonTopPadding
                                } else {
                                    0.dp
                                },
                                end = AppTheme.dimensions.arButtonEndPadding,
                                bottom = if (arCompatibility.arButtonPosition == ArButtonPosition.TOP) {
                                    0.dp
                                } else {
                                    AppTheme.dimensions.arButtonBottomPadding
                                }
                            )
                    ) {
                        ArButton(
                            arData = textProvider,
                            onArClick = onItemClick
                        )
                    }
                }
            }
        }

        // An empty Spacer with padding on all sides takes twice that padding in width and height,
        // which separates the pager from the indicator.
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.carouselIndicatorPadding))

        if (!hideFooter) {
            // The indicator shows at most 8 dots; e.g. 12 items give 8 and 5 items give 5.
            PagerIndicatorComposable(
                pagerState, pageCount = if (itemListSize < 8) {
                    itemListSize
                } else 8
            )
        }
    }

    if (carouselItems.value) {
        // The dialog gets only image items, in carousel order. For example, with items [image,
        // video, image], page 2 gives index 1 and the video on page 1 also gives index 1. With no
        // images, the index is clamped to 0.
        val sortedItems = itemsListValue.filter { it.type == MediaItemType.IMAGE }
        // Passes the position, among the images, of the page being shown, kept within the image
        // list.
        val page = itemsListValue.take(pagerState.currentPage).count { it.type == MediaItemType.IMAGE }
            .coerceAtMost(maxOf(sortedItems.size - 1, 0))
        ZoomDialogCompose(setShowDialogState = onZoomChange, selectedIndex = page, items = sortedItems)
    }
}
