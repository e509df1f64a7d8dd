/*
 * Builds the lambda an AnimatedVisibility block runs to place the CalraTor composable in a Box:
 * aligned by the caller, inset from the top or bottom edge, and as wide as the given fraction.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renlelio.android.calrator.presentation.CalraTorTransparentComposable
import designsystem.dimensions

/**
 * The lambda casts uiState to ShowPDP when it runs, so it only works in that state; size 0.5f
 * fills half the Box width.
 */
internal fun BoxScope.CalraTorContent(
    alignment: Alignment,
    isAtTop: Boolean,
    topPadding: Dp,
    size: Float,
    uiState: PDPViewModel.ProductState,
    onCalraTorClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    // Pinned to the top it keeps a top inset, otherwise it sits above the bottom spacing.
    val edgePadding = if (isAtTop) {
        Modifier.padding(top = topPadding)
    } else {
        Modifier.padding(bottom = dimensions().spacing)
    }
    CalraTorTransparentComposable(
        Modifier.align(alignment).then(edgePadding).fillMaxWidth(size),
        (uiState as PDPViewModel.ProductState.ShowPDP).calraTor,
        onCalraTorClick,
    )
}
