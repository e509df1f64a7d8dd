/*
 * Handles a credit-options tap for a given sku. It starts the tracking call, then opens the credit
 * plans dialog with that sku and the current tracking product id.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragmentArgs

internal class PdpScreenCreditOptionsClick(private val receiver: PDPFragment) : Function1<String, Unit> {
	override fun invoke(skuId: String) = with(receiver) {
		with(viewModel) {
			// Tracking runs as its own coroutine in the view model scope, so the navigation below
			// does not wait for it to finish.
			viewModelScope.launch { trackCreditOptionsDetailOpen() }

			val productId = trackingProductId
			val creditOptionsFragmentArgs = CreditOptionsDetailFragmentArgs(skuId, productId)

			navigateToDestinationWithDefaults(
				destinationId = R.id.creditPlansDialogFragment,
				args = creditOptionsFragmentArgs.toBundle()
			)
		}
	}
}
