/*
 * Renders a title string through CasingText with the theme's title style, passing the caller's
 * modifier straight through.
 */
package com.renlelio.android.account.personal_details.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun TitleText(titleString: String, modifier: Modifier = Modifier) {
    CasingText(
        text = titleString,
        modifier = modifier,
        style = AppTheme.typography.titleStyle()
    )
}
