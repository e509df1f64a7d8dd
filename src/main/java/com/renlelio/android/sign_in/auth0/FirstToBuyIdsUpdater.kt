/*
 * Handles the cached member after sign-in. It stores the member's first-to-buy product ids, then
 * tells the screen to refresh the rewards badge, hide progress and move on, in that order.
 */
package com.renlelio.android.sign_in.auth0

import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.product_common.models.RefinementsData
import com.renlelio.android.sign_in.auth0.SignInViewModel.Effect
import io.reactivex.rxjava3.functions.Consumer

class FirstToBuyIdsUpdater(private val viewModel: SignInViewModel) : Consumer<ZenriVanDetails> {
    override fun accept(bannerDetails: ZenriVanDetails) {
        val productsList = (bannerDetails.refinementsData as? RefinementsData)?.productList
        // Refinements data that is null or not a RefinementsData stores an empty set, and
        // duplicate ids collapse into one.
        viewModel.accountPreferencesManager.setFirstToBuyIdsFromSet(productsList?.map { it.productId }?.toSet() ?: emptySet())
        viewModel.effects.tryEmit(Effect.UpdateRewardsBadge)
        viewModel.hideProgress()
        viewModel.effects.tryEmit(Effect.NextScreen(viewModel.authData, viewModel.accountManager.loggedIn))
    }
}
