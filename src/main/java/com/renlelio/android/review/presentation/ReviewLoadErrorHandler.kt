/*
 * Handles a failed feedback request. An ApiException becomes a ShowErrorDialogEvent carrying the
 * rating, page and enabled values, and any other error goes to showError with a retry that calls
 * sendFeedback again with the same values.
 */
package com.renlelio.android.review.presentation

import com.renlelio.android.core.network.ApiException

class ReviewLoadErrorHandler(
    private val viewModel: ReviewsViewModel,
    private val ratingIndex: Int,
    private val pageIndex: Int,
    private val isEnabled: Boolean
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (throwable is ApiException) {
            viewModel.mutableEvents.tryEmit(
                ReviewsViewModel.ReviewViewEvent.ShowErrorDialogEvent(
                    ratingIndex, pageIndex, isEnabled
                )
            )
        } else {
            viewModel.showError(throwable) {
                viewModel.sendFeedback(ratingIndex, pageIndex, isEnabled)
            }
        }
    }
}
