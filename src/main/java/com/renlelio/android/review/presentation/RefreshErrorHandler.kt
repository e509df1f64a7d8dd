/*
 * Decides what a failed refresh does on the write-review screen. A token-refresh failure with code
 * "401" emits `Authenticate` on the view model's event flow. Any other error puts an `Error` state
 * on its state flow, carrying a retry callback.
 */
package com.renlelio.android.review.presentation

import com.renlelio.android.core.exceptions.CannotRefreshTokenException
import com.renlelio.android.golden_ticket.presentation.StateDispatchAction

class RefreshErrorHandler(
    private val viewModel: WriteReviewViewModel,
    private val productId: String,
    private val origin: String
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable is CannotRefreshTokenException && throwable.errorInfo.code == "401") {
            viewModel.eventFlow.tryEmit(WriteReviewViewModel.AuthState.Authenticate)
        } else
            viewModel.stateFlow.value = WriteReviewViewModel.ReviewScreenState.Error(StateDispatchAction(viewModel, productId, origin, 1)::invoke)
    }
}
