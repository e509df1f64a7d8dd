/*
 * Captures one renderTextList call as a composable function object. Each invoke forwards the
 * stored list, colour flag and enabled flag.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable

// Restart lambda that re-invokes renderTextList on recomposition.
class ListStringLambda(
    val listString: List<String>,
    val color: Boolean,
    val enabled: Boolean,
    val dropdownPadding: Int,
    val changed1: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderTextList(listString, color, enabled)
    }
}
