/*
 * Composable wrapper that draws the help fragment's app bar by calling JLAppBar on it.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

class HelpTopBarContent(private val orderHelpFragment: OrderHelpFragment) {

    @Composable
    operator fun invoke() {
        orderHelpFragment.JLAppBar()
    }
}
