/*
 * Draws a full-size box painted with the theme background colour and centres a LoadingIndicator in
 * it; the box carries the test tag "loading_indicator".
 */
package app.ui.recommended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.compose.AppTheme
import loading.LoadingIndicator

/**
 * Takes no parameters, so its size comes entirely from the parent's constraints through
 * fillMaxSize.
 */
@Composable
public fun loadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors().background, RectangleShape)
            .testTag("loading_indicator"),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }
}
