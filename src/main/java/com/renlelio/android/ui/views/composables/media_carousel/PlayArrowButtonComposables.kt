/*
 * Stores the play icon as a RowScope content lambda, usable wherever a row-scoped content slot is
 * expected.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val playArrowButtonContent: @Composable RowScope.() -> Unit = {
    PlayArrowButtonContent()
}
