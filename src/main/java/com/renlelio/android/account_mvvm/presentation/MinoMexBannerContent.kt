/*
 * Gathers everything MinoMexContent needs from RewardsFragment: the ticket state for the current
 * campaign from the account preferences, and device-specific background and banner image URLs from
 * the image preferences. Of the two click callbacks, one navigates to the details screen and the
 * other emits a clear-all-back-stacks event on the navigation view model.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.account.R
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.presentation.component.MinoMexContent
import app.account2.NavigationViewModel.NavigationEvent.ClearAllBackStacks
import app.golden.findMinoMexState
import app.imageloading.ImageUrlUtils
import app.util2.getDeviceImageUrl
import navigation.Navigator

/**
 * Renders the golden ticket banner of the Rewards tab: the ticket opens its details, shopping
 * online goes back to the start of the shop.
 */
@Composable
fun MinoMexBannerContent(
    minoMex: MinoMexModel?,
    fragment: RewardsFragment,
    label: String
) {
            val campaignId = minoMex?.minoMexReward?.campaignID
            // The state is null when minoMex, its reward or its campaign ID is null, or when no
            // model is stored in the preferences.
            val state = if (campaignId != null) {
                val model = fragment.accountPreferencesManager.minoMex
                if (model != null) model.findMinoMexState(campaignId) else null
            } else {
                null
            }
            val deviceBackgroundImageUrl = getDeviceImageUrl(
                fragment.imagesPreferencesManager.images.imgMinoMexBackground,
                fragment.requireContext()
            )
            val bannerImageUrl = getDeviceImageUrl(
                fragment.imagesPreferencesManager.images.imgMinoMexBanner,
                fragment.requireContext()
            )
            // Only the banner URL goes through ImageUrlUtils.resolveImageUrl; the background URL
            // reaches MinoMexContent as getDeviceImageUrl returned it.
            val minoMexBannerImageUrl = ImageUrlUtils.resolveImageUrl(fragment.requireContext(), bannerImageUrl)
            MinoMexContent(
                minoMexDetails = minoMex,
                ticketState = state,
                onViewMinoMexClicked = { Navigator.navigateToDestinationWithDefaults(fragment, R.id.minoMexDetailsFragment, null) },
                onOpenOnlineClicked = { fragment.navigationViewModel.events.tryEmit(ClearAllBackStacks) },
                backgroundImage = deviceBackgroundImageUrl,
                bannerImage = minoMexBannerImageUrl,
                bannerText = label,
            )
}
