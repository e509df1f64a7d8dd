/*
 * Holds the app's remote feature switches: a category id string, boolean toggles and string lists
 * of search terms, campaign ids and blocked product codes. Values come either from the AbSettings
 * mapping or from the no-argument constructor.
 */
package app.featureflags

data class AppFeatureFlags(
    val firstToBuyCategoryId: String,
    val shouldShowChristmasSplash: Boolean,
    val showChristmasAnimation:Boolean,
    val shouldShowPrideSplash: Boolean,
    val storeStockEnabled: Boolean,
    val backInStockEnabled: Boolean,
    val diorBannerEnabled: Boolean,
    val wishListChristmasTerms: List<String>,
    val sessionIdFlagEnabled: Boolean,
    val inStorePromotionEnabled: Boolean,
    val contentWebViewEnabled: Boolean,
    val rewardCampaignIds: List<String>,
    val rewardsV2Enabled: Boolean,
    val membersWeek: Boolean,
    val christmasCountdown: Boolean,
    val clipToCardEnabled: Boolean,
    val shouldBlockPSE: Boolean,
    val pricePromiseEnabled: Boolean,
    val blockedCyteTixProductCodes: List<String>,
    val blockedKnivesProductCodes: List<String>,
    val shouldShowBuyAgainCTA: Boolean
) {
    /**
     * This fallback turns everything off: the category id is empty, every flag is false and every
     * list is empty, with arguments given in declaration order.
     */
    constructor() : this(
        "",
        false,
        false,
        false,
        false,
        false,
        false,
        emptyList(),
        false,
        false,
        false,
        emptyList(),
        false,
        false,
        false,
        false,
        false,
        false,
        emptyList(),
        emptyList(),
        false
    )
}
