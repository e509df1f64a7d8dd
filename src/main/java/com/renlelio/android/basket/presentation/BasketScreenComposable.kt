/*
 * Captures every argument of one BasketScreen call, so the call can be made again through the
 * (Composer?, Int) -> Unit entry. The modifier, the UI state and each callback are fixed when the
 * object is built and passed back in the same order. Only the Composer comes from the caller.
 */
package com.renlelio.android.basket.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3 as BooleanStringStringCallback
import callback.EnergyRatingCallback
import androidx.compose.runtime.updateChangedFlags

// Calls BasketScreen again with the same arguments when its recompose scope restarts.
internal class BasketScreenComposable(
    private val modifier: Modifier,
    private val state: BasketViewModel.UiState,
    private val hideLoading: () -> Unit,
    private val onCheckoutClick: (String) -> Unit,
    private val onContinueShoppingClick: () -> Unit,
    private val onProductClick: (BasketProduct) -> Unit,
    private val onProductRemoveClick: (BasketProduct) -> Unit,
    private val onQuantityChanged: (BasketProduct, Int) -> Unit,
    private val onTradeInRemoveClick: (id: String) -> Unit,
    private val showError: (message: String, title: String?) -> Unit,
    private val showLoading: () -> Unit,
    private val onFennoTiaClick: EnergyRatingCallback,
    private val onServiceRemove: (BasketService, colleagueId: String?) -> Unit,
    private val onServiceQuantityChanged: BooleanStringStringCallback<String, String, String, Unit>,
    private val onWishlistClick: (skuId: String) -> Unit,
    private val onSyriTraButtonClick: () -> Unit,
    private val onSyriTraClick: (basketProduct: BasketProduct) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val mask1: Int
) : (Composer?, Int) -> Unit {
    /**
     * The force argument is never read, so what BasketScreen receives depends only on the captured
     * masks. For example, a captured changed of 0b0110 becomes 0b0111 before it goes through
     * updateChangedFlags. The captured changed1 goes through updateChangedFlags unchanged. If the
     * order or count of BasketScreen parameters changes, this call and the constructor must change
     * with it.
     */
    override fun invoke(composeParentActivity: Composer?, force: Int) {
        // Only the first mask gets bit 0 set before going through updateChangedFlags; the second goes through
        // updateChangedFlags without it, and mask1 is passed as captured.
        BasketScreen(
            modifier,
            state,
            hideLoading,
            onCheckoutClick,
            onContinueShoppingClick,
            onProductClick,
            onProductRemoveClick,
            onQuantityChanged,
            onTradeInRemoveClick,
            showError,
            showLoading,
            onFennoTiaClick,
            onServiceRemove,
            onServiceQuantityChanged,
            onWishlistClick,
            onSyriTraButtonClick,
            onSyriTraClick,
            composeParentActivity,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            mask1
        )
    }
}
