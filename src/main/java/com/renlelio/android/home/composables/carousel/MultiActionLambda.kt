/*
 * Packs several unrelated actions into one no-argument function, choosing by kind and casting
 * first and second to whatever that action needs. A kind paired with values of the wrong types
 * fails only when invoke runs, with a ClassCastException.
 */
package com.renlelio.android.home.composables.carousel

import android.view.View
import androidx.compose.runtime.MutableState
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.pdp.domain.model.component_data.additional_messages.AdditionalMessage
import com.renlelio.android.plp.delegate.PlpProductDelegate.ProductViewHolder
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.review.presentation.view.SubratingRecommendSelection
import app.navigation.ClickDestination
import app.preferences.AppPreferences
import app.plp.model.ProductItemModel
import review.ReviewDialogProductData

// Runs one of several actions, chosen by kind, on the two captured values.
class MultiActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {

    /**
     * Fixes kind to 5, which reaches the else branch; the parameters arrive with second before
     * first.
     */
    constructor(second: MutableState<*>, first: Function1<*, *>) : this(5, first, second)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (first as (ClickDestination) -> Unit).invoke(
                    second as ClickDestination
                )
            }

            // Reads the join URL from the preferences' external links and hands it to the view
            // model's openUrl.
            1 -> {
                (first as TeldaRiaViewModel).openUrl(
                    (second as AppPreferences).externalLinks.joinUrl()
                )
                Unit
            }

            2 -> {
                (first as (AdditionalMessage) -> Unit).invoke(second as AdditionalMessage)
            }


            3 -> {
                val product = first as ProductItemModel
                val holder = second as ProductViewHolder
                // Returns a Boolean, not Unit: true only for a restricted product whose size and
                // colour texts are both GONE.
                product.isRestricted && holder.sizeText.visibility == View.GONE && holder.colorText.visibility == View.GONE
            }

            4 -> {
                val viewModel = first as WriteReviewViewModel
                val data = second as ReviewDialogProductData
                val editor = viewModel.reviewPreferences.sharedPreferences.edit()
                editor.putString("write_review_username", data.username)
                // apply writes the username asynchronously, so the screen state switches to
                // ReviewSubmitted without waiting for the disk write.
                editor.apply()
                viewModel.screenState.value = WriteReviewViewModel.ReviewScreenState.ReviewSubmitted
                Unit
            }

            else -> {
                val recommendToFriendState = second as MutableState<SubratingRecommendSelection>
                @Suppress("UNCHECKED_CAST")
                val onRecommendToFriendClick =
                    first as (SubratingRecommendSelection) -> Unit
                // The state is set first so the callback receives the NO value just stored, the
                // same one the state now holds.
                recommendToFriendState.value = SubratingRecommendSelection.NO
                onRecommendToFriendClick(recommendToFriendState.value)
            }
        }
    }
}
