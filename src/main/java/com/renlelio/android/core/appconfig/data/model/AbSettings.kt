/*
 * Gson-mapped model of remote app settings: a list of A/B flag maps, plus feature switches,
 * campaign ids and a category id. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor and keys missing from the JSON keep these defaults. The flag maps are
 * flattened into AbFlag values only when flagEntries is first read.
 */
package com.renlelio.android.core.appconfig.data.model

import app.abtest.AbFlag
import com.google.gson.annotations.SerializedName

data class AbSettings(
    @SerializedName("abTesting")
    val abFlagsList: List<Map<String, Int>> = emptyList(),
    @SerializedName("firstToBuyCategoryId")
    val firstToBuyCategoryId: String = "",
    @SerializedName("showChristmasSplash")
    val shouldShowChristmasSplash: Boolean = false,
    @SerializedName("showChristmasAnimation")
    val showChristmasAnimation: Boolean = false,
    @SerializedName("showPrideSplash")
    val shouldShowPrideSplash: Boolean = false,
    @SerializedName("storeStockEnabled")
    val storeStockEnabled: Boolean = false,
    @SerializedName("backInStockEnabled")
    val backInStockEnabled: Boolean = false,
    @SerializedName("diorBannerEnabled")
    val diorBannerEnabled: Boolean = false,
    @SerializedName("wishListChristmasTerms")
    val wishListChristmasTerms: List<String> = emptyList(),
    @SerializedName("sessionIdFlagEnabled")
    val sessionIdFlagEnabled: Boolean = false,
    @SerializedName("inStorePromotionEnabled")
    val inStorePromotionEnabled: Boolean = false,
    @SerializedName("contentWebViewEnabled")
    val contentWebViewEnabled: Boolean = false,
    @SerializedName("rewardCampaignIds")
    val rewardCampaignIds: List<String> = emptyList(),
    @SerializedName("rewardsV2Enabled")
    val rewardsV2Enabled: Boolean = false,
    @SerializedName("membersWeek")
    val membersWeek: Boolean = false,
    @SerializedName("christmasCountdown")
    val christmasCountdown: Boolean = false,
    @SerializedName("clipToCardEnabled")
    val clipToCardEnabled: Boolean = false,
    @SerializedName("shouldShowBuyAgainCTA")
    val shouldShowBuyAgainCTA: Boolean = false,
    @SerializedName("pricePromiseEnabled")
    val pricePromiseEnabled: Boolean = false
) {
    // All flag entries of every map in abFlagsList, built on first access
    @delegate:Transient
    val flagEntries: List<AbFlag> by lazy {
        // Flattening keeps map order and does not merge repeated keys, so [{"a":1,"b":0},{"a":2}]
        // yields AbFlag(a,1), AbFlag(b,0), AbFlag(a,2). The delegate is transient, and Gson skips
        // transient fields, so the cached list is neither written to nor read from JSON.
        abFlagsList.flatMap { it.entries }.map { (flag, value) ->
            AbFlag(flag, value)
        }
    }
}
