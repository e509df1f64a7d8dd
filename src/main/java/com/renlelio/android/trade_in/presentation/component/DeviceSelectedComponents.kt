/*
 * Builds a scrollable trade-in offer for one chosen device. A page-coloured column holds a rounded
 * card with a title, an inner card with the device name and its maximum payment amount, an expiry
 * line and two buttons, and then validity and accessories text below the card. Only deviceName and
 * maxPaymentAmount come from the DeviceResult; all other text comes from string resources. Clicks
 * are the only outputs and go to the two callbacks, which default to no-op lambdas.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.data.network.models.DeviceResult
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

/**
 * A null deviceName or maxPaymentAmount is drawn as empty text, so its line stays blank but the
 * spacing around it is kept.
 */
@Composable
fun deviceSelectedSection(
    deviceSelected: DeviceResult,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
) {
    // The background is set before the padding, so the page colour also fills the padded border.
    // verticalScroll with rememberScrollState lets content taller than the screen scroll and keeps
    // the scroll position across recompositions.
    Column(
        modifier = Modifier
            .background(AppTheme.backgrounds.page, shape = RectangleShape)
            .padding(AppTheme.spacing.medium)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vertical padding comes before the background, so it forms a gap outside the rounded
        // card. The horizontal padding comes after it, so it insets the content inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.medium)
                .background(AppTheme.colors.cardBackground, shape = RoundedCornerShape(5.dp))
                .padding(horizontal = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card has no vertical inner padding, so these spacers give the top and bottom
            // space inside it.
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            CasingText(
                stringResource(R.string.device_estimate_with_label),
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // The inner card uses the same pattern with a different colour, so it sits as a panel
            // inside the outer card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.innerCardBackground, shape = RoundedCornerShape(5.dp))
                    .padding(horizontal = AppTheme.spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                CasingText(
                    deviceSelected.deviceName ?: "",
                    style = AppTheme.typography.title
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                CasingText(
                    stringResource(R.string.you_ll_receive_label),
                    style = AppTheme.typography.subtitle
                )
                Spacer(modifier = Modifier.height(AppTheme.spacing.small))

                // The amount and its caption sit side by side and are top-aligned, so the headline
                // and caption text line up at their tops despite their different sizes.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The amount string is shown exactly as given, with no formatting applied
                    // here.
                    CasingText(
                        deviceSelected.maxPaymentAmount ?: "",
                        style = AppTheme.typography.headline
                    )
                    Spacer(modifier = Modifier.width(AppTheme.spacing.extraSmall))
                    CasingText(
                        stringResource(R.string.condition_questions_label),
                        style = AppTheme.typography.caption
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            }
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // The expiry line is a fixed resource string; no value from deviceSelected is put into
            // it.
            CasingText(
                stringResource(R.string.expiry_date_label),
                style = AppTheme.typography.body
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // Both buttons are always enabled, so every tap reaches the caller's lambda.
            PrimaryButton(
                text = stringResource(R.string.button_sell_now_text),
                enabled = true,
                onClick = onPrimaryClick
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            secondaryButton(
                text = stringResource(R.string.cta_no_thanks),
                enabled = true,
                onClick = onSecondaryClick
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        }
        // These two texts sit outside the card, directly on the page background.
        CasingText(
            stringResource(R.string.text_trade_in_valid),
            style = AppTheme.typography.title
        )
        CasingText(
            stringResource(R.string.text_for_accessories),
            style = AppTheme.typography.footnote
        )
        // Leaves space after the footnote when the content is scrolled to its end.
        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
    }
}
