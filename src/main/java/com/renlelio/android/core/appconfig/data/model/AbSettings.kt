package com.renlelio.android.core.appconfig.data.model

import app.abtest.AbFlag
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property has a default, so an instance can be built with no keys set; flags default to off
 * and lists to empty.
 */
data class AbSettings(
    @JsonField("abTesting")
    val abFlagsList: List<Map<String, Int>> = emptyList(),
    @JsonField("firstToBuyCategoryId")
    val firstToBuyCategoryId: String = "",
    @JsonField("showChristmasSplash")
    val shouldShowChristmasSplash: Boolean = false,
    @JsonField("showChristmasAnimation")
    val showChristmasAnimation: Boolean = false,
    @JsonField("showPrideSplash")
    val shouldShowPrideSplash: Boolean = false,
    @JsonField("storeStockEnabled")
    val storeStockEnabled: Boolean = false,
    @JsonField("backInStockEnabled")
    val backInStockEnabled: Boolean = false,
    @JsonField("diorBannerEnabled")
    val diorBannerEnabled: Boolean = false,
    @JsonField("wishListChristmasTerms")
    val wishListChristmasTerms: List<String> = emptyList(),
    @JsonField("sessionIdFlagEnabled")
    val sessionIdFlagEnabled: Boolean = false,
    @JsonField("inStorePromotionEnabled")
    val inStorePromotionEnabled: Boolean = false,
    @JsonField("contentWebViewEnabled")
    val contentWebViewEnabled: Boolean = false,
    @JsonField("rewardCampaignIds")
    val rewardCampaignIds: List<String> = emptyList(),
    @JsonField("rewardsV2Enabled")
    val rewardsV2Enabled: Boolean = false,
    @JsonField("membersWeek")
    val membersWeek: Boolean = false,
    @JsonField("christmasCountdown")
    val christmasCountdown: Boolean = false,
    @JsonField("clipToCardEnabled")
    val clipToCardEnabled: Boolean = false,
    @JsonField("shouldShowBuyAgainCTA")
    val shouldShowBuyAgainCTA: Boolean = false,
    @JsonField("pricePromiseEnabled")
    val pricePromiseEnabled: Boolean = false
) {
    // All flag entries of every map in abFlagsList, built on first access
    @delegate:Transient
    val flagEntries: List<AbFlag> by lazy {
        // Maps are flattened in list order and duplicate keys are kept, so [{"a":1},{"b":2,"a":3}]
        // gives a=1, b=2, a=3. An empty list gives no flags.
        abFlagsList.flatMap { it.entries }.map { (flag, value) ->
            AbFlag(flag, value)
        }
    }
}
