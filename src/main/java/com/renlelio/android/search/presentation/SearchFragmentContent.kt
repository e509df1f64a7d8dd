/*
 * Builds a composable lambda that draws the given fragment's app bar when invoked.
 */
package com.renlelio.android.search.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

fun SearchFragmentContent(
    fragment: SearchFragment
): @Composable () -> Unit = {
    fragment.JLAppBar()
}
