package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme

/** A line of body text in the theme's body style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    CasingText(text = text, modifier = modifier, style = AppTheme.typography.body)
}
