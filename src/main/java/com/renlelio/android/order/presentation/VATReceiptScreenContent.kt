package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

/**
 * Draws the app bar for VATReceiptFragment.
 */
@Composable
internal fun VATReceiptScreenContent(fragment: VATReceiptFragment) {
    fragment.JLAppBar()
}
