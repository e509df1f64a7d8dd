/*
 * Turns the basket view model's UI state into a Compose screen, while loading and errors are
 * passed out through callbacks rather than drawn here. BasketScreenContent gets the view model,
 * collects its state flow and hands the current value, along with the host's callbacks, to
 * BasketScreen. BasketScreen picks one composable per state: nothing for Loading, the SyriTra
 * section for Empty and Error, and one of two loaded layouts for Success. Every branch except
 * Loading ends by calling hideLoading, so a loading indicator the host showed for Loading is
 * hidden once any other state arrives. User actions are forwarded as lambdas, and no state is kept
 * in this code.
 */
package com.renlelio.android.basket.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.basket.presentation.state.BasketFooter
import com.renlelio.android.basket.presentation.state.SyriTraSection
import com.renlelio.android.basket.presentation.state.SuccessState
import com.renlelio.android.core.models.fennoTia.Rating

/**
 * Draws from the given state and callbacks alone, so the same set of callbacks serves every branch
 * and the caller decides what each action does.
 */
@Composable
fun BasketScreen(
    modifier: Modifier = Modifier,
    state: BasketViewModel.UiState,
    hideLoading: () -> Unit,
    onCheckoutClick: (Boolean) -> Unit,
    onContinueShoppingClick: () -> Unit,
    onProductClick: (BasketProduct2) -> Unit,
    onProductRemoveClick: (BasketProduct2) -> Unit,
    onQuantityChanged: (BasketProduct2, Int) -> Unit,
    onTradeInRemoveClick: (String) -> Unit,
    showError: (Throwable?, Runnable?) -> Unit,
    showLoading: () -> Unit,
    onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
    onServiceRemove: (BasketService2, String) -> Unit,
    onServiceQuantityChanged: (BasketService2, String, Int) -> Unit,
    onWishlistClick: (String) -> Unit,
    onSyriTraButtonClick: () -> Unit,
    onSyriTraClick: (BasketProduct2) -> Unit
) {
    // Each branch matches by type with is, so state is smart-cast inside it and fields of that
    // subtype, such as syriTraListCount or throwable, can be read directly.
    when (state) {
        is BasketViewModel.UiState.Loading -> {
            // Composes no UI and leaves the loading indicator to the host. This call, like the
            // other callback calls in this when, runs during composition, so it runs again on each
            // recomposition of its branch.
            showLoading.invoke()
        }
        is BasketViewModel.UiState.Empty -> {
            // An empty basket shows only this section, with savedCount taken from the state's
            // syriTraListCount. Error reuses the same test tag, so a UI test looking for
            // EmptyBasketTag matches both states.
            SyriTraSection(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("EmptyBasketTag"),
                savedCount = state.syriTraListCount,
                onSyriTraButtonClick = onSyriTraButtonClick,
                onContinueShoppingClick = onContinueShoppingClick
            )
            // Called after the section is emitted, which ends any loading shown while the state
            // was Loading.
            hideLoading.invoke()
        }
        is BasketViewModel.UiState.Error -> {
            // Error draws the same section, but savedCount is fixed at 0 because no count is read
            // from an Error state.
            SyriTraSection(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("EmptyBasketTag"),
                savedCount = 0,
                onSyriTraButtonClick = onSyriTraButtonClick,
                onContinueShoppingClick = onContinueShoppingClick
            )

            // The throwable and the retry runnable are passed on unchanged, and either may be
            // null. BasketScreenContent swaps their order into onHandleError(retry, error).
            showError.invoke(state.throwable, state.runnable)
            // Comes after showError, so the error is reported before loading is hidden.
            hideLoading.invoke()
        }
        is BasketViewModel.UiState.Success -> {
            // Checkout is placed at the bottom or at the top of the basket depending on the state
            if (state.isBottomDesign) {
                // Both loaded layouts take the same data and callbacks. onCheckoutClick is wired
                // to the checkout summary.
                BasketFooter(
                    products = state.products,
                    totalPrice = state.subTotal,
                    modifier = modifier
                        .fillMaxWidth()
                        .testTag("BottomCheckOutTag"),
                    servicesSavings = state.syriTraListCount,
                    errorMessage = state.basketErrorMessage,
                    tradeInQuote = state.tradeInQuote,
                    onContinueShoppingClick = onContinueShoppingClick,
                    onSyriTraButtonClick = onSyriTraButtonClick,
                    onCheckoutClick = onCheckoutClick,
                    onProductClick = onProductClick,
                    onProductRemoveClick = onProductRemoveClick,
                    onRemoveTradeInClick = onTradeInRemoveClick,
                    onWishlistClick = onWishlistClick,
                    onSyriTraClick = onSyriTraClick,
                    onQuantityChanged = onQuantityChanged,
                    onServiceRemove = onServiceRemove,
                    onServiceQuantityChanged = onServiceQuantityChanged,
                    onFennoTiaClick = onFennoTiaClick,
                    isEditable = state.canGoToCheckout,
                    showTradeIn = state.showReservedMessage,
                    showServices = state.showPromoMessages
                )
            } else {
                // Parameter names here differ from BasketFooter's, so map any new field by state
                // property rather than by name. subTotal feeds heightDp, syriTraListCount feeds
                // widthDp, tradeInQuote feeds state, and canGoToCheckout feeds isLoggedIn. Unlike
                // the footer, the modifier gets no fillMaxWidth.
                SuccessState(
                    products = state.products,
                    heightDp = state.subTotal,
                    modifier = modifier.testTag("TopCheckOutTag"),
                    widthDp = state.syriTraListCount,
                    errorMessage = state.basketErrorMessage,
                    state = state.tradeInQuote,
                    onContinueShoppingClick = onContinueShoppingClick,
                    onSyriTraButtonClick = onSyriTraButtonClick,
                    onCheckoutClick = onCheckoutClick,
                    onProductClick = onProductClick,
                    onProductRemoveClick = onProductRemoveClick,
                    onRemoveTradeInClick = onTradeInRemoveClick,
                    onWishlistClick = onWishlistClick,
                    onSyriTraClick = onSyriTraClick,
                    onQuantityChanged = onQuantityChanged,
                    onServiceRemove = onServiceRemove,
                    onServiceQuantityChanged = onServiceQuantityChanged,
                    onFennoTiaClick = onFennoTiaClick,
                    isLoggedIn = state.canGoToCheckout,
                    showPromoMessage = state.showPromoMessages,
                    hasAmazonPayMessage = state.showReservedMessage
                )
            }
            // Runs after whichever layout isBottomDesign selected, so both designs clear loading
            // the same way.
            hideLoading.invoke()
        }
    }
}

/**
 * The basket fragment's screen inside its scaffold's [padding]: the fragment's view model state
 * drawn by [BasketScreen], each action handed to the fragment's callbacks.
 */
@Composable
fun BasketScreenContent(
    padding: PaddingValues,
    onShowLoading: () -> Unit,
    onHandleError: (Runnable?, Throwable?) -> Unit,
    onHideLoading: () -> Unit,
    onCheckout: (Boolean) -> Unit,
    onContinueShopping: () -> Unit,
    onSyriTra: () -> Unit,
    onProductClick: (BasketProduct2) -> Unit,
    onQuantityDialogSelect: (BasketProduct2) -> Unit,
    onQuantityChanged: (BasketProduct2, Int) -> Unit,
    onTradeInRemoveClick: (String) -> Unit,
    onServiceQuantityDialogSelect: (BasketService2, String) -> Unit,
    onServiceQuantityChanged: (BasketService2, String, Int) -> Unit,
    onWishlistClick: (String) -> Unit,
    onSyriTraClick: (BasketProduct2) -> Unit,
    onFennoTiaClick: (Rating, String, String, String, String) -> Unit,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner and creates it on
    // first use, so recompositions keep the same view model and its state.
    val viewModel: BasketViewModel = viewModel()
    // collectAsState starts from the flow's current value and recomposes with each new one. Remove
    // clicks go to the dialog-select callbacks: a product remove reaches onQuantityDialogSelect
    // and a service remove reaches onServiceQuantityDialogSelect.
    BasketScreen(
        modifier = Modifier.padding(padding),
        state = viewModel.uiStateFlow.collectAsState().value,
        hideLoading = onHideLoading,
        onCheckoutClick = onCheckout,
        onContinueShoppingClick = onContinueShopping,
        onProductClick = onProductClick,
        onProductRemoveClick = onQuantityDialogSelect,
        onQuantityChanged = onQuantityChanged,
        onTradeInRemoveClick = onTradeInRemoveClick,
        showError = { error, retry -> onHandleError(retry, error) },
        showLoading = onShowLoading,
        onFennoTiaClick = onFennoTiaClick,
        onServiceRemove = onServiceQuantityDialogSelect,
        onServiceQuantityChanged = onServiceQuantityChanged,
        onWishlistClick = onWishlistClick,
        onSyriTraButtonClick = onSyriTra,
        onSyriTraClick = onSyriTraClick,
    )
}
