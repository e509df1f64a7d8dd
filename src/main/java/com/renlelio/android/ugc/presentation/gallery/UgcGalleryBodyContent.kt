/*
 * Draws the gallery body under the top bar. It passes the view model and its reload action for
 * retries to the gallery component, and image taps go to the fragment's post screen.
 */
package com.renlelio.android.ugc.presentation.gallery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.ugc.presentation.gallery.component.UgcGalleryComponent

@Composable
internal fun UgcGalleryBodyContent(fragment: UgcGalleryFragment, contentPadding: PaddingValues) {
    // Only the top inset of the scaffold padding is applied, so the bottom and side insets are
    // ignored.
    val modifier = Modifier.padding(top = contentPadding.calculateTopPadding())
    UgcGalleryComponent(
        modifier = modifier,
        viewModel = fragment.viewModel,
        onTitleChanged = {},
        onRetryClick = fragment.viewModel::reloadPagingData,
        onUgcImageClick = fragment::openUgcPostFragment,
    )
}
