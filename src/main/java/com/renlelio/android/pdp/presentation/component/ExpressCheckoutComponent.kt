/*
 * Renders an express-checkout button, a "how it works" link and a bottom sheet showing the
 * tooltip's title and description. ExpressCheckoutContent resolves a variant from the SKU
 * availability and the selected master SKU. It emits nothing when no variant is found or the
 * variant fails the validity check. The variant's isPrimaryStyleButton result picks the button
 * style and is also what the click reports to onClick. Tapping the link calls onToolTipClick, then
 * sets saved state that shows TooltipBottomSheet, and the sheet's dismiss callback clears that
 * state.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckout
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.isPrimaryStyleButton
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.isValidExpressCheckoutVariant
import app.compose.AppTheme
import app.compose.withUnderline

@Composable
fun ExpressCheckoutContent(
    modifier: Modifier = Modifier,
    expressCheckout: ExpressCheckout,
    selectedMasterSkuId: String,
    enabled: Boolean,
    onClick: (Boolean) -> Unit,
    onToolTipClick: () -> Unit
) {
    // Returning here emits no UI at all, so the caller's modifier and the "expressCheckout" test
    // tag are not applied either.
    val selectedVariant = expressCheckout.getSelectedVariant(
        expressCheckout.skuAvailability,
        selectedMasterSkuId
    ) ?: return

    if (!selectedVariant.isValidExpressCheckoutVariant()) return

    Column(
        modifier = modifier.testTag("expressCheckout")
    ) {
        // rememberSaveable keeps the sheet open across configuration changes such as rotation.
        val showTooltip = rememberSaveable { mutableStateOf(false) }
        // This one dimension is used both as the side padding and as the height of the spacer
        // above the button.
        val horizontalPadding = dimensionResource(R.dimen.margin_10)
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.padding(horizontal = horizontalPadding)
            ) {
                Spacer(
                    Modifier.height(horizontalPadding)
                )

                // Both conditions must hold: an orderable variant with enabled false still gives a
                // disabled button.
                val isEnabled = selectedVariant.isAvailableToOrder && enabled
                val title = stringResource(R.string.express_checkout_button)
                val isPrimaryVariant = selectedVariant.isPrimaryStyleButton()

                if (isPrimaryVariant) {
                    PrimaryButton(
                        text = title,
                        fillMaxWidth = true,
                        enabled = isEnabled
                    ) {
                        // Reports the same flag that chose this branch, so the receiver can tell
                        // which button style was tapped.
                        onClick(selectedVariant.isPrimaryStyleButton())
                    }
                } else {
                    secondaryButton(
                        text = title,
                        fillMaxWidth = true,
                        enabled = isEnabled
                    ) {
                        // In this branch the flag that chose the style was false, and the callback
                        // reports it again on click.
                        onClick(selectedVariant.isPrimaryStyleButton())
                    }
                }
            }
        }

        Text(
            text = expressCheckout.tooltipConfiguration.title,
            modifier = Modifier
                .testTag("how_it_works_row_test_tag")
                .fillMaxWidth()
                .clickable {
                    // The link ignores isEnabled, so it stays tappable while the button is
                    // disabled, and the callback runs before the sheet is requested.
                    onToolTipClick()
                    showTooltip.value = true
                }
                .padding(horizontal = horizontalPadding, vertical = AppTheme.dimens.spacingS),
            style = MaterialTheme.typography.bodyMedium.withUnderline()
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingXs))
        // The sheet is composed only while the flag is true, and clearing it in the dismiss
        // callback removes it from the tree.
        if (showTooltip.value) {
            TooltipBottomSheet({
                showTooltip.value = false
            },
                expressCheckout.tooltipConfiguration.title,
                expressCheckout.tooltipConfiguration.description)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipBottomSheet(
    onDismissed: () -> Unit,
    title: String,
    description: String,
) {
    // Material3 calls onDismissRequest on a swipe down or a scrim tap, and the caller must reset
    // its state or the sheet remains shown.
    ModalBottomSheet(
        onDismissRequest = onDismissed,
        containerColor = AppTheme.surfaces.primary,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.heading,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingS))

        Divider(
            color = AppTheme.colors.divider,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacingXs))
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spacingM),
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        // A fixed bottom gap keeps the description clear of the sheet's lower edge.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.express_checkout_component_dimension)))
    }
}
