package com.renlelio.android.account_mvvm.presentation

import androidx.compose.runtime.Composer
import callbacks.AddGoldenTicketHandler
import callbacks.ViewGoldenTicketHandler
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.golden_ticket.presentation.component.MinoMexContent
import app.golden.findMinoMexState
import app.imageloading.ImageUrlUtils
import images.getDeviceImageUrl

/**
 * Renders the golden ticket banner of the Rewards tab.
 */
class MinoMexBannerContent(
    val minoMex: MinoMexModel?,
    val fragment: RewardsFragment,
    val label: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val campaignId = minoMex?.minoMexReward?.campaignID
            // The state stays null when the ticket, its reward, its campaign id or the stored
            // golden ticket model is missing.
            val state = if (campaignId != null) {
                val model = fragment.accountPreferencesManager.getMinoMexModel()
                if (model != null) model.findMinoMexState(campaignId) else null
            } else {
                null
            }
            val onAddTicketClick = AddGoldenTicketHandler(fragment, 1)
            val onPullTabViewClick = ViewGoldenTicketHandler(fragment, 1)
            // The background URL is passed as it comes from getDeviceImageUrl.
            val deviceBackgroundImageUrl = getDeviceImageUrl(
                fragment.imagesPreferencesManager.getImages().imgMinoMexBackground,
                fragment.requireContext()
            )
            val bannerImageUrl = getDeviceImageUrl(
                fragment.imagesPreferencesManager.getImages().imgMinoMexBanner,
                fragment.requireContext()
            )
            // Unlike the background, the banner URL goes through resolveImageUrl before use.
            val minoMexBannerImageUrl = ImageUrlUtils.resolveImageUrl(fragment.requireContext(), bannerImageUrl)
            MinoMexContent(
                null,
                minoMex,
                state,
                onAddTicketClick,
                onPullTabViewClick,
                deviceBackgroundImageUrl,
                minoMexBannerImageUrl,
                label,
                composer,
                MinoMexModel.`$stable` shl 3,
                1,
            )
        }
    }
}
