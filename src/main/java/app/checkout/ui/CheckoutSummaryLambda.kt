/*
 * Stores every argument of one showCheckoutSummary call, including three integer flag words, and
 * replays that call with whatever Composer it is invoked with. As a Function2<Composer, Int,
 * Unit>, it lets its holder re-run the summary later from the saved values.
 */
package app.checkout.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class CheckoutSummaryLambda(
    val modifier: Modifier,
    val quantity: Int,
    val price: Double,
    val syriTraCount: Int,
    val isSelected: Boolean,
    val isCheckoutEnabled: Boolean,
    val isSaveEnabled: Boolean,
    val isContinueEnabled: Boolean,
    val onCheckoutClick: (Boolean) -> Unit,
    val onSyriTraButtonClick: () -> Unit,
    val onContinueShoppingClick: () -> Unit,
    val capturedChanged: Int,
    val capturedChanged1: Int,
    val capturedDefault: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // capturedChanged has its lowest bit set with or 1 before it passes through
        // updateChangedFlags, capturedChanged1 passes through updateChangedFlags as is, and
        // capturedDefault goes straight to defaults.
        showCheckoutSummary(
            modifier = modifier,
            quantity = quantity,
            price = price,
            syriTraCount = syriTraCount,
            isSelected = isSelected,
            isCheckoutEnabled = isCheckoutEnabled,
            isSaveEnabled = isSaveEnabled,
            isContinueEnabled = isContinueEnabled,
            onCheckoutClick = onCheckoutClick,
            onSyriTraButtonClick = onSyriTraButtonClick,
            onContinueShoppingClick = onContinueShoppingClick,
            composer = composer,
            changed = updateChangedFlags(capturedChanged or 1),
            changed1 = updateChangedFlags(capturedChanged1),
            defaults = capturedDefault
        )
    }
}
