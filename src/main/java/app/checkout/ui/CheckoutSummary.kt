/*
 * Draws a checkout footer in Compose: a subtotal row with the formatted price, a primary button,
 * and an optional secondary button showing syriTraCount. The primary button's label, enabled state
 * and click target all follow one derived flag, showCheckout. The function keeps no state of its
 * own, so the caller owns every input. Clicks leave only through the three callbacks, and
 * CheckoutClickAction makes the primary button's choice between two of them.
 */
package app.checkout.ui

import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import resources.StringResources
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun showCheckoutSummary(
    modifier: Modifier = Modifier,
    quantity: Int = 0,
    price: Double,
    syriTraCount: Int,
    isSelected: Boolean,
    isCheckoutEnabled: Boolean,
    isSaveEnabled: Boolean,
    isContinueEnabled: Boolean,
    onCheckoutClick: (Boolean) -> Unit,
    onSyriTraButtonClick: () -> Unit,
    onContinueShoppingClick: () -> Unit,
) {
    // showCheckout is false only when checkout is enabled, saving is disabled and quantity is 0:
    // the inputs true, false, 0 give false, while any nonzero quantity or isSaveEnabled true gives
    // true.
    val showCheckout = !(isCheckoutEnabled && !isSaveEnabled && quantity == 0)
    val checkoutButtonText = if (showCheckout) {
        stringResource(R.string.checkout_basket_llg3)
    } else {
        stringResource(R.string.checkout_continue_shopping)
    }
    // In continue-shopping mode the button is always enabled, while in checkout mode it follows
    // isContinueEnabled: with showCheckout true and isContinueEnabled false, the checkout button
    // is shown disabled.
    val checkoutEnabled = if (showCheckout) isContinueEnabled else true
    Column(
        modifier = modifier
            .background(AppTheme.colors().background, RectangleShape)
            .padding(horizontal = AppTheme.dimensions().contentPadding)
    ) {
        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimensions().contentPadding)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The label takes 65% of the row width and at most two lines, and SpaceBetween pushes
            // the amount to the far end of the row.
            CasingText(
                StringResources.string(R.string.checkout_subtotal_llg3),
                Modifier.fillMaxWidth(0.65f),
                style = AppTheme.typography().labelStyle(),
                maxLines = 2
            )
            CasingText(
                StringResources.string(R.string.checkout_subtotal_amount_llg3, price),
                style = AppTheme.typography().amountStyle()
            )
        }
        Spacer(Modifier.height(AppTheme.dimensions().sectionSpacing))
        // The action captures showCheckout, both click callbacks and isSelected.
        val onClick = remember(showCheckout, onContinueShoppingClick, onCheckoutClick, isSelected) {
            CheckoutClickAction(showCheckout, onContinueShoppingClick, onCheckoutClick, isSelected)
        }
        PrimaryButton(
            checkoutButtonText,
            fillMaxWidth = true,
            enabled = checkoutEnabled,
            testTag = "CheckoutButton",
            onClick = onClick
        )
        // A count of zero or less drops both this spacer and the button, so the section spacing
        // then follows the primary button directly.
        if (syriTraCount > 0) {
            Spacer(Modifier.height(AppTheme.dimensions().contentPadding))
            secondaryButton(
                StringResources.string(R.string.saved_items_button_llg3, syriTraCount),
                fillMaxWidth = true,
                testTag = "SaveForLaterButton",
                onClick = onSyriTraButtonClick
            )
        }
        Spacer(Modifier.height(AppTheme.dimensions().sectionSpacing))
    }
}
