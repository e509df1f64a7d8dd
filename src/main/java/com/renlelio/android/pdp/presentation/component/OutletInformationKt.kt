/*
 * Draws a divider followed by a tappable row that shows the DTO's cellTitle and cellMessage
 * stacked on the left and a right-chevron image on the right. Only the row calls onClick; the
 * divider above it does not. The chevron's content description is built from the DTO's title
 * field, not from the cellTitle shown on screen.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
fun OutletInformation(
    modifier: Modifier = Modifier,
    outletInfo: OutletInformationDto, onClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The divider sits outside the clickable row, so tapping it does nothing, and it is inset
        // by medium spacing on both sides.
        Divider(
            modifier = Modifier.padding(horizontal = AppTheme.spacing().medium),
            color = AppTheme.colors().divider
        )
        // clickable comes before padding, so the touch area includes the vertical padding.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(vertical = AppTheme.spacing().medium)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {

            // weight(1f) gives the text column whatever width the chevron leaves, so long text
            // wraps instead of pushing the chevron off the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = AppTheme.spacing().medium)
            ) {
                CasingText(
                    outletInfo.cellTitle,
                    modifier = Modifier.padding(bottom = AppTheme.spacing().small),
                    style = MaterialTheme.typography.bodyMedium
                )
                // No style is passed here, unlike the title above, so the message uses
                // CasingText's own default.
                CasingText(outletInfo.cellMessage)
            }
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = stringResource(R.string.outlet_information_image_description,
                    outletInfo.title),
                modifier = Modifier.padding(end = AppTheme.spacing().medium)

            )
        }
    }
}
