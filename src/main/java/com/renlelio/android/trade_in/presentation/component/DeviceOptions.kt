/*
 * Renders a scrollable trade-in screen where the user picks one payment option for a device and
 * confirms it. DeviceOptionsSection keeps the current choice in remembered Compose state and draws
 * one TradeInOptionItem card per option. It highlights the card whose paymentType matches that
 * choice. Tapping a card only changes this local state; the caller hears about the choice through
 * onOptionClick only when the continue button is pressed.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import theme.linkStyle
import app.compose.ui.PrimaryButton
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.data.network.models.TradeInOption
import com.renlelio.android.ui.views.composables.CasingText

/**
 * Draws one selectable card: the option title, then an inner block with the device name, the
 * payment amount and the how-it-works label. The card does not track selection itself; it reads
 * isSelected and reports taps through onSelect.
 */
@Composable
fun TradeInOptionItem(deviceName: String, option : TradeInOption, isSelected: Boolean, onSelect: () -> Unit) {

            // Unselected cards get a zero-width transparent border, so only the selected card
            // shows the 1.5 dp primary-coloured outline.
            val borderColor = if (isSelected) {
                AppTheme.colors.primary
            } else {
                Color.Transparent
            }
           // Modifiers apply in order, so clickable comes after the horizontal padding and only
           // the area inside that padding responds to taps.
           Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .border(if (isSelected) 1.5.dp else 0.dp, borderColor)
                    .padding(horizontal = AppTheme.spacing.small)
                    .clickable { onSelect() },
            ) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                // A null title renders as empty text rather than failing, and the card layout
                // stays the same.
                CasingText(
                    text = option.title.orEmpty(),
                    style = AppTheme.typography.bodyBold,
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.xsmall))
                // Highlighted card with the device name, the amount and the "how it works" link
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.backgroundColors.primary, RoundedCornerShape(5))
                        .padding(horizontal = AppTheme.spacing.small),
                ) {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                    CasingText(
                        text = deviceName,
                    )
                    // A null paymentAmount also falls back to an empty string, so the card still
                    // renders.
                    CasingText(
                        text = option.paymentAmount.orEmpty(),
                        style = AppTheme.typography.body,
                    )
                    CasingText(
                        text = stringResource(R.string.tradein_deviceoptions_howitworks),
                        style = linkStyle(AppTheme.typography.body)
                    )
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                }
             Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            }

}

@Composable
fun DeviceOptionsSection( deviceName: String, option : TradeInOption?,options: List<TradeInOption>, onOptionClick: (TradeInOption) -> Unit = {}){
    // Without keys, remember uses the option argument only on the first composition, so later
    // changes to that argument do not reset the user's choice. A null value means nothing is
    // selected yet.
    var selectedOption by remember { mutableStateOf(option) }

    Column(
        modifier = Modifier
            .background(AppTheme.backgroundColors.primary)
            .padding(AppTheme.spacing.small)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        CasingText(
            text = stringResource(R.string.tradein_deviceoptions_frontallabel),
            style = AppTheme.typography.bodyBold,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        CasingText(
            text = stringResource(R.string.text),
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        // Options are matched by paymentType, not by instance, so the initial option need not be
        // the same object as an entry in the list.
        options.forEach { option ->
            val isSelected = selectedOption?.paymentType == option.paymentType
            // The trailing lambda is onSelect; it stores the tapped option, and the change in
            // state recomposes every card with its new isSelected value.
            TradeInOptionItem(deviceName =deviceName, option = option, isSelected = isSelected) {
                selectedOption = option
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        }

        // The button stays disabled until an option is chosen, and onClick also checks for null
        // before calling onOptionClick with the current choice.
        PrimaryButton(
            stringResource(R.string.ui_button_continue),
            fillMaxWidth = true,
            onClick = { selectedOption?.let { onOptionClick(it) } },
            enabled = selectedOption != null
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        CasingText(
            text = stringResource(R.string.tradein_deviceoptions_footerFirst),
            style = AppTheme.typography.bodyBold
        )
        CasingText(
            text = stringResource(R.string.tradein_deviceoptions_footerSecond),
            style = AppTheme.typography.caption
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
    }
}
