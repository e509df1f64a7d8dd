/*
 * A no-argument callback whose type picks the work. Type 0 resets a MarketingPreferencesViewModel
 * to its content state, tracks the chosen opt-ins and asks for the update dialog. Type 1 passes a
 * variant's ship-from-store flag on. Type 2 runs a callback and clears a flag. Any other type
 * shows wish-list items.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.MutableState
import com.renlelio.android.core.network.body.MarketingPreferences
import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckoutVariant
import wishlist.WishListActionPresenter
import wishlist.WishListPage

// Shared action; type selects which owner is handled
class DialogActionFunction0(val type: Int, val owner: Any, val argument: Any) : Function0<Unit> {

        @Suppress("UNCHECKED_CAST")
        override fun invoke() {

            when (type) {
                0 -> {

                    (owner as MarketingPreferencesViewModel).run {
                        // This follows the onComplete branch of updateMarketingPreferences: reset
                        // the state, track the opt-ins, then emit the dialog event.
                        stateFlow.value = initialState

                        argument as MarketingPreferences

                        accountTracker.trackMarketingPreferences(
                            argument.renleLioMarketingOptIn,
                            argument.waitroseMarketingOptIn,
                            argument.financeMarketingOptIn,
                        )

                        events.tryEmit(MarketingPreferencesViewModel.UiEvent.ShowPreferencesUpdateDialog)
                    }
                }
                1 -> (owner as (Boolean) -> Unit).invoke((argument as ExpressCheckoutVariant).isShipFromStore)
                // Unlike type 3 in ActivityActionFunction0, the flag is set to false after the
                // callback.
                2 -> {

                    (owner as () -> Unit).invoke()
                    (argument as MutableState<Boolean>).value = false
                }
                else -> (owner as WishListActionPresenter).showWishListItems(argument as List<WishListPage.WishListItem>)
            }
        }
    }
