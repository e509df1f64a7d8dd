/*
 * Draws a string resource as bold, very dark grey text on a dark grey rounded pill, inset 8dp left
 * and right and 4dp top and bottom.
 */
package com.renlelio.android.order.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme

@Composable
fun ResourceText(@StringRes message: Int) {
    // Clip comes before background so the fill takes the rounded shape, and padding after
    // background keeps the inset inside the coloured area. Corners are 24 percent of the shorter
    // side, so a 40dp-tall pill gets 9.6dp corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(percent = 24))
            .background(
                color = AppTheme.colors.dark_grey
            )
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = message),
            color = AppTheme.colors.very_dark_grey,
            style = AppTheme.typography.type5_bold
        )
    }
}
