/*
 * Draws a search section header with an all-caps title and an optional clickable clear-history
 * label at the far end.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.ui.views.composables.CasingText

@Composable
internal fun SectionHeader(
    title: String,
    showAction: Boolean = true,
    onAction: () -> Unit = {},
) {
    // SpaceBetween pushes the two texts to opposite ends, and the title stays at the start when
    // the action is hidden. The fixed height comes from a dimension resource, and both texts are
    // centred vertically within it.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.default_padding_4x))
            .padding(horizontal = AppTheme.dimens.pageMargin),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CasingText(
            text = title,
            style = AppTheme.typography.titleSmall.withColor(AppTheme.textColors.content),
            allCaps = true
        )
        if (showAction) {
            // Only this label is clickable. With the default empty onAction, the label shows but
            // does nothing when tapped.
            CasingText(
                stringResource(R.string.clear_history_command),
                modifier = Modifier.clickable { onAction() },
                style = AppTheme.typography.labelLarge,
            )
        }
    }
}
