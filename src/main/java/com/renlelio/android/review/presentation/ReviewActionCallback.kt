/*
 * When invoked, emits an UpdateItemEvent with the stored rating index and enabled flag through the
 * view model's mutableEvents, using the non-suspending tryEmit.
 */
package com.renlelio.android.review.presentation

class ReviewActionCallback internal constructor(
    private val viewModel: ReviewsViewModel,
    private val ratingIndex: Int,
    private val isEnabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableEvents.tryEmit(
            ReviewsViewModel.ReviewViewEvent.UpdateItemEvent(
                ratingIndex, isEnabled
            )
        )
    }
}
