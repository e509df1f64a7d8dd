/*
 * Shows a horizontal pager of media items where each page draws its item's image through Coil,
 * with a centred play button on video items. The caller owns the pager state. The
 * userScrollEnabled flag turns on both pinch zoom and the page click action, but it is not passed
 * to the pager itself. Every composed page resets its zoom whenever the current page changes.
 * After the pager, a one-shot effect can nudge the pager to page 1 and back to teach swiping, and
 * it reports this through onImageSwipeTutorialShown.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.compose.AppTheme
import app.ui.compose2.clickableOrNull
import ui.modifier.applyIf
import com.renlelio.android.R
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
internal fun PagerComposable(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    setShowDialogState: (Boolean) -> Unit,
    list: List<MediaItem>,
    userScrollEnabled: Boolean = false,
    readMoreAlpha: Float = 1f,
    isProductImageNotAvailableAlpha: Float = 2f,
    contentScale: ContentScale = ContentScale.Fit,
    showImageSwipeTutorial: Boolean = false,
    onImageSwipeTutorialShown: () -> Unit = {},
) {
    val context = LocalContext.current
    // Both the page click action and the play button use this lambda, so videos open the same way
    // from either place.
    val openVideoPlayer: (MediaItem) -> Unit = { openYouTubeApp(context, it) }
    var currentMediaUrl by remember { mutableStateOf("") }
    // Keeps the tutorial branch in composition after the nudge moves the pager off page 0. Without
    // it, the condition below would turn false at page 1, the effect would be cancelled, and the
    // pager would be left on page 1.
    var swipeTutorialRunning by remember { mutableStateOf(false) }
    HorizontalPager(
        state = pagerState,
        modifier = modifier
    ) { index ->
        val mediaItem = list[index]
        currentMediaUrl = mediaItem.imageUrl
        // These scale and offset holders are remembered per page and passed unchanged into the
        // graphics layer block. They start at 1f and Offset.Zero.
        val productImageScale = remember { mutableFloatStateOf(1f) }
        val productImageTransformationOffset = remember { mutableStateOf(Offset.Zero) }
        // Each page has its own zoom state, capped at 5x. It is only attached to the image when
        // userScrollEnabled is true.
        val zoomState = rememberZoomState(maxScale = 5f)
        val onMediaItemClick = MediaItemClickAction(mediaItem, openVideoPlayer, setShowDialogState)
        // The key is the pager's current page, not this page's index. Any page change, including
        // the tutorial's programmatic scrolls, therefore resets zoom on every composed page.
        LaunchedEffect(pagerState.currentPage) {
            // RESET: The product image zoom out when media carousel pager page is changed
            zoomState.reset()
        }
        // The click action is handed over only when userScrollEnabled is true; otherwise
        // clickableOrNull receives null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickableOrNull(if (userScrollEnabled) onMediaItemClick else null),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                painter = rememberAsyncImagePainter(mediaItem.imageUrl),
                contentDescription = stringResource(R.string.media_carousel_item_image_description),
                modifier = Modifier
                    .applyIf(userScrollEnabled) { this.zoomable(zoomState) }
                    .fillMaxSize()
                    .graphicsLayer(
                        remember(readMoreAlpha, isProductImageNotAvailableAlpha) {
                            // The block is remembered with the two alphas as keys, so it is
                            // rebuilt only when an alpha changes. The scale and offset holders are
                            // the same objects for the life of the page, so they need not be keys.
                            CarouselGraphicsLayerBlock(
                                readMoreAlpha,
                                isProductImageNotAvailableAlpha,
                                productImageScale,
                                productImageTransformationOffset
                            )
                        }
                    ),
                contentScale = contentScale
            )
            // Only VIDEO items get the play button. It is aligned to the centre, overriding the
            // Box's bottom-centre default.
            if (mediaItem.type == MediaItemType.VIDEO) {
                Button(
                    onClick = { openVideoPlayer(mediaItem) },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(dimensionResource(R.dimen.spacing_large)),
                    enabled = true,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.primaryLinkColor),
                        contentColor = MaterialTheme.colors.primary,
                        disabledBackgroundColor = colorResource(R.color.primaryLinkColor),
                        disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
                    ),
                    border = BorderStroke(
                        dimensionResource(R.dimen.spacing_micro),
                        AppTheme.colors.buttonBorder
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    playArrowButtonContent()
                }
            }
        }
    }
    // The effect starts only while the first page is showing and the tutorial flag is set, and
    // stays until the nudge has finished.
    if ((pagerState.currentPage == 0 && showImageSwipeTutorial) || swipeTutorialRunning) {
        // Nudge the pager to the next page and back to hint that the images can be swiped
        LaunchedEffect(Unit) {
            // This is set first so the branch condition stays true for the whole sequence,
            // whatever page is showing.
            swipeTutorialRunning = true
            // The callback fires at the start, before any delay or scroll.
            onImageSwipeTutorialShown()
            // The timing runs as follows: a 1000 ms pause, an animated scroll to page 1, a 100 ms
            // pause, then an animated scroll back to page 0.
            delay(1000)
            pagerState.animateScrollToPage(1)
            delay(100)
            pagerState.animateScrollToPage(0)
            // Clearing the flag hands control back to the page and tutorial check. If that check
            // still holds, this effect does not run again, because its Unit key never changes
            // while it stays composed.
            swipeTutorialRunning = false
        }
    }
}
