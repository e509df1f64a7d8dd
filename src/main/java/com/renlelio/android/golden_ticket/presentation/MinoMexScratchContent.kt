/*
 * Draws the fragment's app bar by calling JLAppBar as an extension on it.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

@Composable
internal fun MinoMexScratchContent(fragment: MinoMexScratchFragment) {
    fragment.JLAppBar()
}
