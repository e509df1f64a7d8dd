/*
 * Handles a fragment result without reading the request key or the bundle. Type 0 calls
 * onWishlistClick again with the basket view model's lastQuoteId. Any other type clears the
 * checkout's awaitingResult flag and refreshes it.
 */
package com.renlelio.android.basket.presentation

import android.os.Bundle
import checkout.CheckoutViewModel
import com.renlelio.android.checkout.CheckoutFragment
import ui.fragment.BaseVmFragment as BaseFragment

// Fragment result listener: type 0 serves the basket, any other type the checkout.
internal class FragmentActionHandler(private val fragment: BaseFragment<*>, private val type: Int) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                val viewModel = (fragment as BasketFragment).viewModel
                viewModel.onWishlistClick(viewModel.lastQuoteId)
            }
            else -> {
                // If the fragment is not of the class this type expects, this cast or the one
                // above throws.
                val checkoutViewModel = (fragment as CheckoutFragment).baseViewModel as CheckoutViewModel
                checkoutViewModel.awaitingResult = false
                checkoutViewModel.refresh()
            }
        }
    }
}
