/*
 * Renders a list of strings as a column of full-width text rows, with optional gaps, bullet
 * prefixes and emphasis.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText
import resources.DimensionResources

/**
 * With the defaults, each item gets a small gap above it and plain body text with no bullet. An
 * empty list yields an empty padded column.
 */
@Composable
fun renderTextList(
    listString: List<String>,
    showSpacer: Boolean = true,
    emphasized: Boolean = false,
    showDot: Boolean = false,
) {
    // Only horizontal padding is applied. Vertical spacing comes only from the per-item spacers.
    val startEndPadding = DimensionResources.dimension(R.dimen.double_gutter_margin)
    Column(
        modifier = Modifier.padding(horizontal = startEndPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        listString.forEach { text ->
            if (showSpacer) {
                // The spacer goes before each item, including the first. With showSpacer on, a
                // list of three items gets three gaps and none after the last item.
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With showDot, "Apples" becomes "• Apples". The bullet and its space are part of
                // the same text, so wrapped lines start under the bullet and are not indented past
                // it.
                CasingText(
                    text = if (showDot) "\u2022 $text" else text,
                    modifier = Modifier.fillMaxWidth(),
                    style = if (emphasized) AppTheme.typography.emphasis
                    else AppTheme.typography.body
                )
            }
        }
    }
}
