/*
 * Wraps the zoom dialog content in a themed Surface and creates the pager state, which starts at
 * selectedIndex and has one page per item.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import android.view.KeyCharacterMap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme

/**
 * Composable that creates a styled surface container for the carousel.
 */
@Composable
fun CarouselSurfaceContent(
    selectedIndex: Int,
    items: List<MediaItem>,
    onShowDialogChange: (Boolean) -> Unit,
) {
    val pagerState = rememberPagerState(
        initialPage = selectedIndex,
        pageCount = { items.size }
    )
    val bodyColor = AppTheme.surfaceColors().background()
    val hasBackKey = KeyCharacterMap.deviceHasKey(4)
    val hasHomeKey = KeyCharacterMap.deviceHasKey(3)
    // If the device reports both queried keys the surface fills the window; otherwise it takes 96
    // percent of each dimension, leaving a margin.
    val sizeFraction = if (hasBackKey && hasHomeKey) 1f else 0.96f

    Surface(
        modifier = Modifier.fillMaxSize(sizeFraction),
        color = bodyColor
    ) {
        // Hands the pager state down unchanged.
        ZoomDialogContent(pagerState, onShowDialogChange, items)
    }
}
