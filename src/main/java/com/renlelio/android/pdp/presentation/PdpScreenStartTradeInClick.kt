/*
 * Handles the trade-in start tap. It launches tracking, then opens the trade-in screen for the
 * current tracking product, as a dialog on tablet layouts or a bottom sheet otherwise.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.util2.isTabletResource
import com.renlelio.android.trade_in.presentation.TradeInFragmentArgs

internal class PdpScreenStartTradeInClick(private val receiver: PDPFragment) : Function0<Unit> {
	override fun invoke() = with(receiver) {
		with(viewModel) {
			viewModelScope.launch { trackGetStartedTradeInClick() }

			// Only the destination depends on the layout; both destinations get the same trade-in
			// arguments.
			val destinationId = if (requireContext().isTabletResource) {
				R.id.tradeInDialogFragment
			} else {
				R.id.tradeInBottomDialogFragment
			}
			val trackingProductId = trackingProductId
			val tradeInFragmentArgs = TradeInFragmentArgs(trackingProductId)

			navigateToDestinationWithDefaults(
				destinationId,
				tradeInFragmentArgs.toBundle()
			)
		}
	}
}
