/*
 * Renders the padded basket body: given padding values and a Composer, it either draws
 * BasketScreen or skips the group. The UI state is read from the view model's uiStateFlow through
 * M0_2.a on each run that draws. Every callback is a bound reference to the fragment or its view
 * model, so basket actions go back to them.
 */
package com.renlelio.android.basket.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.M0_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3 as BooleanStringStringCallback

internal class BasketPaddedContent(
    private val fragment: BasketFragment
) : BooleanStringStringCallback<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composeParentActivity: Composer?, changed: Int) {
        // When none of the bits in 14 are set, the composer is asked whether paddingValues
        // changed, and 4 (changed) or 2 (unchanged) is ORed in. Any other flags from the caller
        // are kept as they are.
        val changed = if (changed and 14 == 0) (changed or if (composeParentActivity!!.changed(
                paddingValues
            )
        ) 4 else 2) else changed
        // Drawing is skipped only when the masked flags equal 18 and the composer reports that it
        // is skipping.
        if ((changed and 91 != 18 || !composeParentActivity!!.skipping)) {

            BasketScreen(
                Modifier.padding(paddingValues),
                M0_2.a(
                    fragment.viewModel.uiStateFlow,
                    composeParentActivity, 8
                ).value,
                fragment::hideLoading,
                fragment::launchCheckout,
                fragment::continueShopping,
                fragment.viewModel::onProductClick,
                fragment::removeProduct,
                fragment::productQuantityChanged,
                fragment.viewModel::onRemoveTradeIn,
                fragment::showError,
                fragment::showLoading,
                fragment::showEnergyLabel,
                fragment::removeService,
                fragment::serviceQuantityChanged,
                fragment.viewModel::onWishlistClick,
                fragment::moveSyriTraProductsToBasket,
                fragment.viewModel::onSyriTraClick,
                composeParentActivity,
                0, 0, 0
            )


        } else {
            composeParentActivity.skipToGroupEnd()
        }
    }
}
