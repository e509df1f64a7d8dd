package com.renlelio.android.notifyWhenAvailable.presentation

import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.core.models.notify_availability.Recipient
import com.renlelio.android.core.models.notify_availability.Requester

internal class SubmitFormCoroutine(
    private val viewModel: NotifyWhenAvailableViewModel,
    private val productDetails: BravaZoProductDetails
) {

	suspend fun submit() {

		// Re-enables the form for this submission; finishRequests disables it again.
		viewModel.formState.isEnabled = true

		val isExpanded = viewModel.formState.isExpanded
		val isVisible = viewModel.formState.isVisible
		val emailAddress = viewModel.formState.query

		// The email request is posted only when the email field is visible, and completes before
		// the flow finishes or the device id is requested.
		if (isVisible) {
			this.viewModel.run {
				val recipientDetails =
					BravaZoRequestDetails(
						from = if (viewModel.accountManager.hasAuthToken()) {
							Requester(viewModel.accountManager.basketId, true)
						} else null,
						recipient = Recipient("EMAIL", emailAddress),
						productDetails
					)
				if (this.preOrder) {
					this.postPreOrderUseCase.execute(recipientDetails)
				} else {
					this.postBackInStockUseCase.execute(recipientDetails)
				}
			}
		}

		// With push selected, the requests finish once the device id arrives
		if (!isExpanded) {
			viewModel.finishRequests()
		} else {
			viewModel.salesforceHelper.getDeviceId()
		}
	}
}
