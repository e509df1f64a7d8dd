package com.renlelio.android.ui.views.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme

/** A line of body text in the theme's body style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    CasingText(text = text, modifier = modifier, style = AppTheme.typography.body)
}

/** A quantity stepper's count in the body style, aligned as given. */
@Composable
fun BodyTextStepper(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
    CasingText(text = text, modifier = modifier, textAlign = textAlign, style = AppTheme.typography.body)
}
