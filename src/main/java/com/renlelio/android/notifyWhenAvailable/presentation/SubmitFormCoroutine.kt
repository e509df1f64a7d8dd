/*
 * Carries out one form submission for NotifyWhenAvailableViewModel. It enables the form and posts
 * an EMAIL request when the email section is visible. It then either finishes at once or leaves
 * finishing to the push callback set in setStartFlags.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.core.models.notify_availability.Recipient
import com.renlelio.android.core.models.notify_availability.Requester

internal class SubmitFormCoroutine(
    private val viewModel: NotifyWhenAvailableViewModel,
    private val productDetails: BravaZoProductDetails
) {

	/**
	 * Suspends while the email post runs, so finishRequests follows only a completed email
	 * request.
	 */
	suspend fun submit() {

		viewModel.formState.isEnabled.value = true

		val isExpanded = viewModel.formState.isExpanded.value
		val isVisible = viewModel.formState.isVisible.value
		// The query text is sent unchanged as the EMAIL recipient address.
		val emailAddress = viewModel.formState.query.value

		if (isVisible) {
			this.viewModel.run {
				val recipientDetails =
					BravaZoRequestDetails(
						requester = if (viewModel.accountManager.hasAuthToken()) {
							// Same requester rule as the push path: a basket id only with an auth
							// token, otherwise null.
							Requester(viewModel.accountManager.basketId, true)
						} else null,
						recipient = Recipient("EMAIL", emailAddress),
						productDetails = productDetails
					)
				if (this.preOrder) {
					this.postPreOrderUseCase.invoke(recipientDetails)
				} else {
					this.postBackInStockUseCase.invoke(recipientDetails)
				}
			}
		}

		// With push selected, the requests finish once the device id arrives
		if (!isExpanded) {
			// With push not expanded, no device-id request is awaited, so tracking and Success
			// happen here.
			viewModel.finishRequests()
		} else {
			viewModel.salesforceHelper.deviceId
		}
	}
}
