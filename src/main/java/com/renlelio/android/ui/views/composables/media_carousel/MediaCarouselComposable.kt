/*
 * Shows media items in a pager with a page indicator and can open a zoom dialog that holds only
 * the images. The pager state drives both the indicator and a LaunchedEffect that copies the
 * current item's accessibleTitle into the column's merged content description, so screen readers
 * hear one label for the whole carousel. The showZoom callback is given to the pager and to the
 * dialog, and it flips a saveable flag that decides whether the dialog is shown.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import app.compose.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun MediaCarouselComposable(
    itemsListValue: List<MediaItem>,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    val itemListSize = itemsListValue.size
    // rememberSaveable keeps the zoom dialog flag across configuration changes, while the other
    // state here uses plain remember.
    var shouldShowFullScreenZoom by rememberSaveable { mutableStateOf(false) }
    val pagerState = rememberPagerState {
        itemsListValue.size
    }
    val fallbackContentDescription = stringResource(R.string.media_carousel_item_content_description)
    // Holds the page whose title was last applied, so the description is rewritten only when the
    // page really changes; it starts at 0 to match the first item's title set below.
    var currentPageIndex by remember { mutableIntStateOf(0) }
    var currentContentDescription by remember {
        mutableStateOf(
            itemsListValue.firstOrNull()?.accessibleTitle ?: fallbackContentDescription
        )
    }

    // Keyed on currentPage, so the effect runs again on each page change.
    LaunchedEffect(pagerState.currentPage) {
        // The isNotEmpty check keeps the list index below from failing on an empty list.
        if (pagerState.currentPage != currentPageIndex && itemsListValue.isNotEmpty()) {
            currentContentDescription =
                itemsListValue[pagerState.currentPage].accessibleTitle ?: fallbackContentDescription
            currentPageIndex = pagerState.currentPage
        }
    }


    // The same setter goes to the pager and to the zoom dialog, so both can change the dialog
    // flag.
    val showZoom: (Boolean) -> Unit = { shouldShowFullScreenZoom = it }

    Column(
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = currentContentDescription
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PagerComposable(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.pdp_m_thumbnail_top_padding))
                // The column supplies the merged description for the carousel
                .clearAndSetSemantics { },
            pagerState = pagerState,
            setShowDialogState = showZoom,
            list = itemsListValue,
            userScrollEnabled = true,
            contentScale = contentScale
        )

        // The indicator and its spacer appear only when there is more than one item.
        if (itemListSize > 1){
            Spacer(modifier = Modifier.padding(AppTheme.spacing().medium))
            PagerIndicatorComposable(
                pagerState = pagerState,
                pageCount = if (itemListSize >= 8) 8 else itemListSize
            )
        }
    }

    if (shouldShowFullScreenZoom) {
        val imageList = itemsListValue.filter { it.type == MediaItemType.IMAGE }
        // currentPage counts videos too, but imageList holds only images, so the page becomes the
        // number of images before it, kept within imageList.
        val page = itemsListValue.take(pagerState.currentPage)
            .count { it.type == MediaItemType.IMAGE }
            .coerceAtMost(imageList.size - 1)
            .coerceAtLeast(0)
        // For example, with items VIDEO, IMAGE, IMAGE on page 2, one image comes before it, so the
        // dialog opens at image 1; with no images, the upper bound is -1 and coerceAtLeast lifts
        // it to 0.
        ZoomDialogCompose(showZoom, page, imageList)
    }

}
