/*
 * Draws a vertical gap whose height comes from the spacer data, optionally followed by an
 * outline-coloured divider. The divider is inset on both sides by the button horizontal padding
 * dimension.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renlelio.android.pdp.domain.model.component_data.spacer.SpacerData
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

@Composable
fun SpacerComponent(spacerData: SpacerData) {
    // The height is taken as dp, so 16 gives a 16 dp gap.
    Spacer(modifier = Modifier.height(spacerData.height.dp))
    // The divider is placed below the gap, not inside it.
    if (spacerData.withSeparator) {
        val margin = dimensionResource(R.dimen.button_horizontal_padding)
        HorizontalDivider(
            modifier = Modifier.padding(start = margin, end = margin),
            color = AppTheme.colorScheme.outline
        )
    }
}
