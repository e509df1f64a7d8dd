/*
 * Renders the gallery screen from the view model's state flow as a loading indicator, a paged
 * gallery, or only the retry banner. A remembered flag, set while composing the Success and Error
 * branches, drives ErrorComponent. That banner stays under the content in every state so its show
 * and hide animations can play.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.AppTheme
import app.ui.recommended.loadingIndicator
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel

@Composable
fun UgcGalleryComponent(
    modifier: Modifier = Modifier,
    viewModel: UgcGalleryViewModel,
    onTitleChanged: (String) -> Unit,
    onRetryClick: () -> Unit,
    onUgcImageClick: (item: UgcComponentItemModel) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    // Loading leaves this flag unchanged, so a banner shown after an error stays up while a reload
    // is loading.
    var retryVisible by remember { mutableStateOf(false) }

    // The effect is keyed on the title, so the callback fires on the first composition and again
    // only when the title text changes.
    LaunchedEffect(uiState.title) {
        onTitleChanged(uiState.title)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // The Error branch only sets the flag, so nothing is drawn above the banner in that state.
        when (val state = uiState) {
            is UgcGalleryViewModel.UiState.Loading -> loadingIndicator()

            is UgcGalleryViewModel.UiState.Success -> {
                retryVisible = false

                // Paging data is collected here into items the gallery reads, and the grid and
                // list scroll states come from the view model rather than being remembered in this
                // composable.
                val pagingItems = state.pagingData.collectAsLazyPagingItems()

                UgcGallery(
                    ugcGalleryItems = pagingItems,
                    lazyStaggeredGridState = viewModel.gridState,
                    lazyListState = viewModel.listState,
                    onUgcImageClick = onUgcImageClick
                )
            }

            is UgcGalleryViewModel.UiState.Error -> retryVisible = true
        }

        // The banner is composed in every state, so hiding it after Success runs the exit
        // animation instead of removing it at once.
        ErrorComponent(visible = retryVisible, onRetryClick = onRetryClick)
    }
}
