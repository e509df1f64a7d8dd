/*
 * Composable shortcut that picks a button's style from the current AppTheme dark mode flag.
 */
package com.renlelio.android.ui.model

import androidx.compose.runtime.Composable
import app.compose.AppTheme

@Composable
fun ButtonData.style(): String {
    return style(isDarkMode = AppTheme.current.isDarkMode)
}
