/*
 * Turns loaded review templates into the product data for the review dialog and moves the
 * write-review screen to the OverallRating2 state. It chooses the username first, then builds
 * ReviewDialogProductData from the templates, the given product id and text, and the view model's
 * arguments. Finally it tracks that data and sets the new state.
 */
package com.renlelio.android.review.presentation

import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import review.ReviewDialogProductData
import review.presentation.model.ReviewTemplates

class SubmitReviewAction(
    private val viewModel: WriteReviewViewModel,
    private val productId: String,
    private val reviewText: String
) : (ReviewTemplates) -> Unit {

    override fun invoke(templates: ReviewTemplates) {
        // A saved non-blank username wins. Otherwise the account username is used only if it is 4
        // to 25 characters long, so a 3-character account name becomes empty.
        val userName = viewModel.accountPreferencesManager.preferences.getString(
            "write_review_username", ""
        ).orEmpty().let { savedUserName ->
            // saved username, if set by user on device
            if (savedUserName.isNotBlank()) {
                return@let savedUserName
            }

            // fallback to account username
            return@let viewModel.accountManager.username.orEmpty()
                .takeIf { it.length in 4..25 }
                .orEmpty()
        }
        // userNameLocked is true exactly when neither source supplied a usable name.
        val data = ReviewDialogProductData(
            imageUrl = templates.imageUrl,
            title = templates.productTitle,
            productId = productId,
            category = templates.category,
            ratingQuestions = templates.ratingQuestions,
            productQuestion = templates.recommendProductQuestion,
            source = viewModel.arguments.source,
            campaignId = viewModel.arguments.campaignId,
            reviewText = reviewText,
            userName = userName,
            userNameLocked = userName.isBlank(),
            requestReferralKey = viewModel.arguments.origin
        )
        viewModel.writeAReviewDialogTracker.track(data).also {
            viewModel.stateFlow.value =
                ReviewScreenState.OverallRating2(reviewProductData = data)
        }
    }
}
