/*
 * Lays out two full-width tappable rows, each with a text at 90% of the width and an arrow icon at
 * 10%, separated and followed by dividers with spacers between. The first row's click object is
 * built by ClickCallback from 1 and onBookYourAppointmentClick. The second uses
 * VoucherClickHandler with 0, which simply invokes onActivateClick.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.account_mvvm.presentation.component.ClickCallback
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
fun VoucherActionButtons(
    onBookYourAppointmentClick: () -> Unit,
    onActivateClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vertical gaps in this column all take their height from the horizontal dimension in
        // AppTheme.dimens.
        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontal))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onBookYourAppointmentClick) {
                    // Keyed on the lambda so a new click object is built only when the caller
                    // passes a different onBookYourAppointmentClick.
                    ClickCallback(1, onBookYourAppointmentClick)
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CasingText(
                text = stringResource(R.string.book_an_appointment),
                modifier = Modifier.weight(0.9f)
            )
            // A null contentDescription leaves the arrow out of accessibility descriptions, so the
            // text alone describes the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_narrow_right),
                contentDescription = null,
                modifier = Modifier.weight(0.1f)
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontal))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontal))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onActivateClick) {
                    // kind 0 is passed here, but VoucherClickHandler calls the callback for every
                    // kind, so the value does not change what happens on tap.
                    VoucherClickHandler(0, onActivateClick)
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CasingText(
                text = stringResource(R.string.activate_at_home),
                modifier = Modifier.weight(0.9f)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_narrow_right),
                contentDescription = null,
                modifier = Modifier.weight(0.1f)
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.horizontal))
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider
        )
    }
}
