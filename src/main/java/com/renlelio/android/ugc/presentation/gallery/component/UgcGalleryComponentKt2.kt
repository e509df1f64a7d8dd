/*
 * Renders a paged list of UGC components either as a two-column staggered grid or as a single
 * column, depending on what isWidthSupported() returns. The caller owns both scroll states, so
 * each layout keeps its own position and switching layouts does not reset the other. Each layout
 * hands every index to a content builder, which reads the paging item and picks how to draw it.
 * Both layouts pass the image click callback down unchanged.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.compose.LazyPagingItems
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme
import app.compose.isWidthSupported

@Composable
fun UgcGallery(
    ugcGalleryItems: LazyPagingItems<UgcComponent>,
    lazyStaggeredGridState: LazyStaggeredGridState,
    lazyListState: LazyListState,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
) {
    // This is checked on every recomposition, so a change in its result swaps the layout, and only
    // the chosen layout is composed.
    if (isWidthSupported()) {
        UgcGalleryStaggeredGrid(
            lazyItems = ugcGalleryItems,
            listState = lazyStaggeredGridState,
            onUgcImageClick = onUgcImageClick
        )
    } else {
        UgcGalleryLazyColumn(
            lazyItems = ugcGalleryItems,
            listState = lazyListState,
            onUgcImageClick = onUgcImageClick
        )
    }
}

@Composable
internal fun UgcGalleryStaggeredGrid(
    lazyItems: LazyPagingItems<UgcComponent>,
    listState: LazyStaggeredGridState,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
) {
    // With zero items the grid is not composed at all, while the column variant below is composed
    // even when empty.
    if (lazyItems.itemCount > 0) {
        val config = AppTheme.gridConfig
        // Items flow into two fixed columns of equal width. Horizontal spacing and the outer
        // margin come from the theme grid config, and vertical spacing comes from the dimen_16
        // resource.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = config.horizontalMargin)
                .then(Modifier.testTag("gallery_view")),
            state = listState,
            verticalItemSpacing = dimensionResource(id = R.dimen.dimen_16),
            horizontalArrangement = Arrangement.spacedBy(config.horizontalSpacing),
            content = {
                items(
                    count = lazyItems.itemCount,
                    itemContent = UgcGalleryGridContent(
                        lazyItems = lazyItems,
                        onUgcImageClick = onUgcImageClick
                    )
                )
            }
        )
    }
}

@Composable
internal fun UgcGalleryLazyColumn(
    lazyItems: LazyPagingItems<UgcComponent>,
    listState: LazyListState,
    onUgcImageClick: (UgcComponentItemModel) -> Unit
) {
    // No item spacing is set here, because the gap between rows comes from the Spacer that
    // UgcGalleryListContent adds after every row.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = AppTheme.gridConfig.horizontalMargin)
            .then(Modifier.testTag("gallery_view")),
        state = listState,
        content = {
            items(
                count = lazyItems.itemCount,
                itemContent = UgcGalleryListContent(
                    lazyItems = lazyItems,
                    onUgcImageClick = onUgcImageClick
                )
            )
        }
    )
}
