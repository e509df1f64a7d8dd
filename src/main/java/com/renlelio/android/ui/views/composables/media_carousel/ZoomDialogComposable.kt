/*
 * Shows the media carousel inside a dialog whose dismissal reports false through
 * setShowDialogState.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ZoomDialogCompose(
    setShowDialogState: (Boolean) -> Unit,
    selectedIndex: Int,
    items: List<MediaItem>,
) {
    // Keyed on the setter, so the dismiss lambda is reused across recompositions and rebuilt only
    // when the setter changes.
    val onVisibilityChange = remember(setShowDialogState) { { setShowDialogState(false) } }

    // Back press dismisses the dialog and outside taps do not; turning off the platform default
    // width lets CarouselSurfaceContent pick its own size.
    Dialog(
        onDismissRequest = onVisibilityChange,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        CarouselSurfaceContent(selectedIndex, items, setShowDialogState)
    }
}
