/*
 * Handles a see-in-store tap with the same flow as the stock-check tap, but asks the view model
 * with the see-in-store click type.
 */
package com.renlelio.android.pdp.presentation

import app.account2.NavigationViewModel
import com.renlelio.android.pdp.presentation.model.type.CISSClickType

internal class PdpScreenSeeInStoreClick(private val receiver: PDPFragment) : Function0<Unit> {
	override fun invoke(): Unit = with(receiver) {
		with(viewModel) {
			onCISSOrSeeInStoreClick(CISSClickType.SEE_IN_STORE)?.let { cissDataModel ->
				val navigationViewModel = navigationViewModel
				// checkStoreType compares the returned click type with CISS, so the model's own
				// click type decides it rather than this handler.
				navigationViewModel.events.tryEmit(
					NavigationViewModel.NavigationEvent.OpenCheckStockOrRequestPermission(
						productId = cissDataModel.productId,
						checkStoreType = cissDataModel.clickType == CISSClickType.CISS,
						shouldHideStorePhone = cissDataModel.shouldHideStorePhone,
						sku = cissDataModel.displayCode,
						analyticCategory = cissDataModel.analyticCategory,
					)
				)
			}
		}
	}
}
