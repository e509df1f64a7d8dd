/*
 * Draws a clickable image with a themed ripple and, on each click, passes the current value of a
 * nullable string state to the caller. Reading painter.value during composition makes the image
 * redraw whenever that state is set.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import resources.DimensionResources
import app.compose.AppTheme

@Composable
internal fun ClickableImageButton(
    painter: MutableState<Painter>,
    interactionSource: MutableInteractionSource,
    contentDescription: MutableState<String?>,
    onClick: (String?) -> Unit,
) {
    // The spoken description comes from a fixed string resource; the contentDescription state is
    // only read inside onClick.
    Image(
        painter = painter.value,
        contentDescription = stringResource(R.string.product_rating_filter_info_button_content_description),
        modifier = Modifier
            .padding(end = DimensionResources.value(R.dimen.margin_small))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colorScheme().primaryText),
                onClick = remember(contentDescription, onClick) {
                    { onClick(contentDescription.value) }
                },
            ),
    )
}
