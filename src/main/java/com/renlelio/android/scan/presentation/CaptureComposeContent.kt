/*
 * Composable function object whose content is the app bar drawn by the given capture fragment.
 */
package com.renlelio.android.scan.presentation

import androidx.compose.runtime.Composable

class CaptureComposeContent(private val fragment: CaptureFragment) : @Composable () -> Unit {
    @Composable override fun invoke() {
        fragment.AppBar()
    }
}
