/*
 * When invoked, asks the fragment's view model to resend feedback for the stored rating index,
 * page index and enabled flag.
 */
package com.renlelio.android.review.presentation

class RatingsReloadAction(
    private val fragment: RatingsAndReviewsFragment,
    private val ratingIndex: Int,
    private val pageIndex: Int,
    private val isEnabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendFeedback(ratingIndex, pageIndex, isEnabled)
    }
}
