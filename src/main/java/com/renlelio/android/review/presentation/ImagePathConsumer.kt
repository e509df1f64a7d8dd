/*
 * Takes a cached image path and stores it in the review's product data by replacing the view
 * model's state with an updated copy, but only while the screen is in the Details state.
 */
package com.renlelio.android.review.presentation

import com.renlelio.android.review.presentation.WriteReviewViewModel.ReviewScreenState
import io.reactivex.rxjava3.functions.Consumer

class ImagePathConsumer(
    private val viewModel: WriteReviewViewModel
) : Consumer<String> {

    override fun accept(imagePathInCache: String) {
        viewModel.uiState.value.run {
            // Any other state drops the path, since only Details carries reviewProductData.
            if (this is ReviewScreenState.Details) {
                val reviewData = reviewProductData.copy(imagePathInCache = imagePathInCache)
                val details = copy(reviewProductData = reviewData)
                viewModel.stateFlow.value = details
            }
        }
    }
}
