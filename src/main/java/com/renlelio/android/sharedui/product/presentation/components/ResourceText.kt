/*
 * Shows the fixed shared_ui_resource string in body typography with the theme's secondary text
 * color. The caller can change only the modifier.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.sharedui.R
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ResourceText(modifier: Modifier = Modifier) {
    CasingText(
        text = stringResource(id = R.string.shared_ui_resource),
        modifier = modifier,
        style = AppTheme.typography.body.withColor(AppTheme.colors.secondaryText),
    )
}
