/*
 * Draws a card with a title above a message, clipped to a rounded top-end corner and filled with
 * the theme's card background. It takes its spacing, colours and text styles from AppTheme, and it
 * draws nothing unless both strings have text.
 */
package com.renlelio.android.calrator.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun showTitleAndMessage(title: String, message: String) {
    // If either string is empty the whole card is skipped, so a title never appears without its
    // message or the reverse.
    if (title.isEmpty() || message.isEmpty()) return
    // Clip comes before background in the modifier chain, so the colour is cut to the rounded
    // corner while the other three corners stay square.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clip(RoundedCornerShape(topEnd = AppTheme.dimens.medium))
            .background(AppTheme.colors.cardBackground)
            .padding(start = AppTheme.dimens.medium, end = AppTheme.dimens.medium, top = AppTheme.dimens.xSmall, bottom = AppTheme.dimens.xSmall)) {
        CasingText(
            title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.subtitle,
        )
        // The message sits a small theme gap below the title and uses the smaller caption style.
        CasingText(
            message,
            modifier = Modifier.padding(top = AppTheme.dimens.xxSmall).fillMaxWidth(),
            style = AppTheme.typography.caption
        )
    }
}
