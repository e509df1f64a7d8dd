/*
 * Picks which call-to-action button to draw from a ButtonType and places it inside a Row that
 * carries the caller's modifier.
 */
package com.renlelio.android.sharedui.product.presentation.components

import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renlelio.android.sharedui.R
import com.renlelio.android.sharedui.product.domain.model.ButtonType

@Composable
fun PurchaseButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonType,
    onAddToBasket: () -> Unit,
    onNotifyMe: () -> Unit,
) {
    Row(modifier = modifier) {
        when (buttonType) {
            // Only this branch fills the width. Each branch wires just its own callback, so the
            // other callback is not called here for that type.
            ButtonType.ADD_TO_BASKET -> {
                PrimaryButton(
                    buttonText = stringResource(R.string.home_gift_product_add_basket),
                    onClick = onAddToBasket,
                    enabled = true,
                    fillMaxWidth = true
                )
            }

            ButtonType.NOTIFY_ME -> {
                secondaryButton(
                    buttonText = stringResource(R.string.out_of_stock_notify_cta),
                    onClick = onNotifyMe,
                    enabled = true
                )
            }

            // NONE still emits the empty Row, so any size or padding in the modifier still applies
            // even though no button is shown.
            ButtonType.NONE -> {}
        }
    }
}
