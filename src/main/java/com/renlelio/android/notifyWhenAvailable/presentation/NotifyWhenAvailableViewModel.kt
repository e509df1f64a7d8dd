/*
 * Collects product-availability requests for one product and moves the screen from Form to Success
 * once they are sent. setStartFlags must run first, because submitForm and finishRequests do
 * nothing while productDetails is null. setStartFlags also registers the device-id callback, which
 * sends the push request. Email requests go through SubmitFormCoroutine, which reads formState and
 * this class's internal members. Both paths end in finishRequests.
 */
package com.renlelio.android.notifyWhenAvailable.presentation

import app.account2.AccountState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.models.notify_availability.FromNotifyWhenAvailable
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.core.models.notify_availability.BravaZoRequestDetails
import com.renlelio.android.core.models.notify_availability.Recipient
import com.renlelio.android.core.models.notify_availability.Requester
import com.renlelio.android.notifyWhenAvailable.domain.model.TypeOfNotification
import com.renlelio.android.notifyWhenAvailable.domain.use_case.PostBackInStockUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.PostPreOrderUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.PostTrackPageOpenUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.TrackFinishOutOfStockUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.TrackFinishPreOrderUseCase
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.state.ScreenState
import app.core.tracking.AccountTracker2
import com.renlelio.android.notifyWhenAvailable.presentation.UiState.Form
import com.renlelio.android.notifyWhenAvailable.presentation.UiState.Success

class NotifyWhenAvailableViewModel(
    internal val salesforceHelper: AccountTracker2,
    internal val accountManager: AccountState,
    internal val appPreferencesManager: AppPreferences,
    internal val postPreOrderUseCase: PostPreOrderUseCase,
    internal val postBackInStockUseCase: PostBackInStockUseCase,
    private val postTrackPageOpenUseCase: PostTrackPageOpenUseCase,
    private val trackFinishOutOfStockUseCase: TrackFinishOutOfStockUseCase,
    private val trackFinishPreOrderUseCase: TrackFinishPreOrderUseCase
) : ViewModel() {

	/**
	 * Starts in Form, and finishRequests is the only code here that switches it to Success.
	 */
	private val _uiState = mutableStateOf<UiState>(Form)
	val uiStateView: State<UiState> = _uiState

	/**
	 * Shared with SubmitFormCoroutine: isVisible and isExpanded pick the channels, query holds the
	 * email address, and isEnabled is set true on submit and false on finish.
	 */
	val formState = ScreenState()

	/**
	 * Chooses pre-order or back-in-stock for both the posted request and the finish tracking
	 * event.
	 */
	internal var preOrder = false
	/**
	 * Passed to the finish tracking calls, and stays PDP until setStartFlags replaces it.
	 */
	private var source = FromNotifyWhenAvailable.PDP

	private val _pendingDetails = mutableStateOf<BravaZoRequestDetails?>(null)
	val pendingDetailsView = _pendingDetails

	/**
	 * Product the screen started with; it is null until setStartFlags sets it.
	 */
	private val productDetails = mutableStateOf<BravaZoProductDetails?>(null)

	/** Whether notifications may be posted; null until the screen has asked. */
	private val _notificationPermission = mutableStateOf<Boolean?>(null)
	val notificationPermissionView: State<Boolean?> = _notificationPermission

	fun onChangePendingPermission(isGranted: Boolean) {
		_notificationPermission.value = isGranted
	}

	/** Sends the form's requests for the product the screen started with. */
	fun submitForm() {
		productDetails.value?.let { details ->
			viewModelScope.launch { SubmitFormCoroutine(this@NotifyWhenAvailableViewModel, details).submit() }
		}
	}

	/** Stops reacting to device ids once the screen is gone. */
	fun stop() {
		salesforceHelper.observeDeviceId { }
	}

	internal fun finishRequests() {
		productDetails.value?.let { details ->
			val isExpanded = formState.isExpanded.value
			val isVisible = formState.isVisible.value

			// Worked cases: visible and expanded gives BOTH, visible and not expanded gives EMAIL,
			// and not visible gives PUSH whatever isExpanded holds.
			val typeOfNotification =
				if (isVisible && isExpanded) TypeOfNotification.BOTH
				else if (isVisible) TypeOfNotification.EMAIL
				else TypeOfNotification.PUSH

			// Tracking runs in its own coroutine, so the form is disabled and Success is shown
			// without waiting for it.
			viewModelScope.launch {
				if (preOrder) {
					// A null productId is reported as an empty string, here and in the
					// back-in-stock branch.
					trackFinishPreOrderUseCase.trackFinishPreOrder(
						productId = details.productId.orEmpty(),
						notification = typeOfNotification,
						from = source
					)
				} else {
					trackFinishOutOfStockUseCase.trackFinishOutOfStock(
						productId = details.productId.orEmpty(),
						notification = typeOfNotification,
						from = source
					)
				}
			}
			formState.isEnabled.value = false
			_uiState.value = Success
		}
	}

	/**
	 * Call before submitForm: stores the product, request kind and source, registers the push
	 * callback and tracks the page open.
	 */
	fun setStartFlags(
		isPreOrder: Boolean,
		from: FromNotifyWhenAvailable,
		productTopCategory: String,
		details: BravaZoProductDetails
	) {
		productDetails.value = details
		preOrder = isPreOrder
		this.source = from

		// Each delivered device id becomes an ANDROIDPUSH recipient. productDetails and preOrder
		// are read when the id arrives, not when the callback is registered.
		salesforceHelper.observeDeviceId { deviceId ->
			productDetails.value?.let {
				val recipientDetails =
					BravaZoRequestDetails(
						requester = if (accountManager.hasAuthToken()) {
							// The basket id is sent only when the account has an auth token;
							// otherwise requester is null.
							Requester(accountManager.basketId, true)
						} else null,
						recipient = Recipient(
							"ANDROIDPUSH",
							deviceId
						),
						productDetails = it
					)

				viewModelScope.launch {
					if (preOrder) {
						postPreOrderUseCase.invoke(recipientDetails)
					} else {
						postBackInStockUseCase.invoke(recipientDetails)
					}
					// Reached only after the post call returns; if the call throws, the request is
					// not finished and Success is not shown.
					finishRequests()
				}
			}
		}

		viewModelScope.launch {
			// Uses the from argument directly rather than the stored source.
			postTrackPageOpenUseCase.trackPageOpen(
				productId = details.productId.orEmpty(),
				productTopLevelCategory = productTopCategory,
				from = from
			)
		}
	}
}
