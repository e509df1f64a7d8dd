/*
 * Adapts three unrelated callbacks to one Function1 type. The constructor fixes which branch runs
 * and which owner and extra values it uses. invoke casts those stored values and its argument to
 * the types that branch expects, so a mismatch throws ClassCastException when invoked rather than
 * at construction.
 */
package com.renlelio.android.account.address_book

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.order.presentation.OrderDetailsFragment

class AddressBookBindingFunction(
    private val caseIndex: Int,
    private val owner: Any?,
    private val extra: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = owner as AddressBookViewModel
                val addressId = extra as String
                val e = p1 as Throwable
                // The retry lambda handed to showError repeats the delete for the same address id,
                // with no message bundle.
                viewModel.showError(e) {
                    viewModel.onDeleteAddressAction(addressId, messageBundle = null)
                }
            }

            1 -> (owner as OrderDetailsFragment).let {
                val imageUrl = extra as String
                val basket = p1 as BasketCache?
                if (basket != null && basket.errors.isEmpty()) {
                    // Reached only for a non-null basket whose error list is empty.
                    it.basketNotifier.showAddedToBasket(imageUrl)
                }
            }

            else -> (owner as MutableState<TextLayoutResult?>).let {
                val navigate = extra as Function1<TextLayoutResult, Unit>
                // The layout result is stored in the state before navigate receives it, so the
                // state already holds it when the callback runs.
                it.value = p1 as TextLayoutResult
                navigate(p1 as TextLayoutResult)
            }
        }
    }
}
