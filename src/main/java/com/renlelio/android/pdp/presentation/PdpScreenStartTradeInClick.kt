package com.renlelio.android.pdp.presentation

import app.util2.isTabletResource
import com.renlelio.android.trade_in.presentation.TradeInFragmentArgs

internal class PdpScreenStartTradeInClick(private val receiver: PDPFragment) : Function0<Unit> {
	override fun invoke() = with(receiver) {
		with(viewModel) {
			// Tracking fires before navigation.
			trackGetStartedTradeInClick()

			// Tablets get a dialog and other devices get a bottom sheet.
			val destinationId = if (requireContext().isTabletResource) {
				R.id.tradeInDialogFragment
			} else {
				R.id.tradeInBottomDialogFragment
			}
			// Reads the view model's tracking product id once for the args.
			val trackingProductId = trackingProductId
			val tradeInFragmentArgs = TradeInFragmentArgs(trackingProductId)

			navigateToDestination(
				destinationId,
				tradeInFragmentArgs.toBundle()
			)
		}
	}
}
