/*
 * Builds the RowScope content for a text button, showing the text in the theme's labelLarge style.
 */
package com.renlelio.android.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.AppTheme

internal fun textButtonTextLambda(
  text: String,
): @Composable RowScope.() -> Unit = {
  Text(text = text, style = AppTheme.typography.labelLarge)
}
