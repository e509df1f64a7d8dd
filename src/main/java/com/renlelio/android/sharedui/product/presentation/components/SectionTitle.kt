/*
 * Draws a section heading inside a Box painted with the theme background. The text is inset by the
 * theme's horizontal and vertical spacing.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The background goes on the outer Box modifier, so the padding around the text is painted
    // too, not just the text bounds.
    Box(
        modifier = modifier.background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Start and end share the horizontal inset, and top and bottom share the vertical one.
        CasingText(
            text = title,
            modifier =
                Modifier.padding(
                    start = AppTheme.dimensions.horizontal,
                    top = AppTheme.dimensions.vertical,
                    end = AppTheme.dimensions.horizontal,
                    bottom = AppTheme.dimensions.vertical,
                ),
            style = AppTheme.typography.heading,
        )
    }
}
