/*
 * Maps the A/B settings model onto AppFeatureFlags, copying each same-named field one to one.
 * Named arguments keep the mapping correct even if the constructor's parameter order changes.
 */
package app.featureflags

import com.renlelio.android.core.appconfig.data.model.AbSettings
import com.renlelio.android.core.appconfig.data.model.PSEBlocking

fun AbSettings.toAppFeatureFlags(pseBlocking: PSEBlocking): AppFeatureFlags {
    // Three values come from the separate PSEBlocking argument: shouldBlockPSE and both blocked
    // product code lists. Every other value is read from this AbSettings, so both objects must be
    // available before the flags can be built.
    return AppFeatureFlags(
        firstToBuyCategoryId = this.firstToBuyCategoryId,
        shouldShowChristmasSplash = this.shouldShowChristmasSplash,
        showChristmasAnimation = this.showChristmasAnimation,
        shouldShowPrideSplash = this.shouldShowPrideSplash,
        storeStockEnabled = this.storeStockEnabled,
        backInStockEnabled = this.backInStockEnabled,
        diorBannerEnabled = this.diorBannerEnabled,
        wishListChristmasTerms = this.wishListChristmasTerms,
        sessionIdFlagEnabled = this.sessionIdFlagEnabled,
        inStorePromotionEnabled = this.inStorePromotionEnabled,
        contentWebViewEnabled = this.contentWebViewEnabled,
        rewardCampaignIds = this.rewardCampaignIds,
        rewardsV2Enabled = this.rewardsV2Enabled,
        membersWeek = this.membersWeek,
        christmasCountdown = this.christmasCountdown,
        clipToCardEnabled = this.clipToCardEnabled,
        shouldBlockPSE = pseBlocking.shouldBlockPSE,
        pricePromiseEnabled = this.pricePromiseEnabled,
        blockedCyteTixProductCodes = pseBlocking.blockedCyteTixProductCodes,
        blockedKnivesProductCodes = pseBlocking.blockedKnivesProductCodes,
        shouldShowBuyAgainCTA = this.shouldShowBuyAgainCTA
    )
}
