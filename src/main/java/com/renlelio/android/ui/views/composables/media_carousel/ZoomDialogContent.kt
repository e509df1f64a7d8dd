/*
 * Places the zoom dialog layout inside a ConstraintLayout, passing the pager state, visibility
 * callback and item list unchanged to ZoomDialogConstraintLayoutContent.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Composable that creates the main zoom dialog layout.
 */
@Composable
fun ZoomDialogContent(
    pagerState: PagerState,
    onShowDialogChange: (Boolean) -> Unit,
    items: List<MediaItem>
) {
    ConstraintLayout {
        ZoomDialogConstraintLayoutContent(pagerState, onShowDialogChange, items)
    }
}
