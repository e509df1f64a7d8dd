/*
 * Draws the filled play-arrow icon, tinted with the theme's primary colour and given the cd_play
 * string as its content description; as a RowScope extension it can only be called inside a row.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import app.compose.AppTheme

@Composable
fun RowScope.PlayArrowButtonContent() {
    Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = stringResource(R.string.cd_play),
        tint = AppTheme.colors().primary,
    )
}
