/*
 * Turns a settings JSON payload into typed configuration sections held in public mutable
 * properties, one per area such as update prompts, external links, intercepted links, API URLs,
 * A/B flags and PSE blocking. parseSuccess builds a JSONObject from the raw string and fills the
 * properties one after another in a fixed order. Most sections read a nested object of their own,
 * while ExcludedSearchTerms, ChannelSettings, EmergencyBanner, TaggstarExclusions and
 * SpecialBanner are handed the whole root object and pick their own keys. The properties hold
 * null, or an empty string for contentWebViewJSFunction, until parseSuccess assigns them. Because
 * assignment runs in sequence, an exception partway through leaves earlier sections set and later
 * ones at their previous values.
 */
package com.renlelio.android.networking.responses

import app.base.core.data.settings.AbSettings
import app.base.core.data.settings.ApiUrls
import app.base.core.data.settings.BrandPageRule
import app.base.core.data.settings.ChannelSettings
import app.base.core.data.settings.EmergencyBanner
import app.base.core.data.settings.ExcludedSearchTerms
import app.base.core.data.settings.ExternalLinks
import app.base.core.data.settings.InterceptLinks
import app.base.core.data.settings.OneJlCheckoutIntegration
import app.base.core.data.settings.PseSettings
import app.base.core.data.settings.Settings
import app.base.core.data.settings.SpecialBanner
import app.base.core.data.settings.TaggstarExclusions
import app.base.core.data.settings.UpdateInfo
import network.BaseResponse
import org.json.JSONObject

class SettingsResponse : BaseResponse() {

    var mappedStoreIdsJSON: StoreIdSettingsResponse? = null
    var interceptLinks: InterceptLinks? = null
    /**
     * Renames the Java getter, so Java callers see getPSE() rather than getPse().
     */
    @get:JvmName("getPSE")
    var pse: PseSettings? = null
    var updateInfo: UpdateInfo? = null
    var settings: Settings? = null
    var externalLinks: ExternalLinks? = null
    var excludedSearchTerms: ExcludedSearchTerms? = null
    var apiURLs: ApiUrls? = null
    /**
     * Starts empty and is overwritten by parseSuccess, where optString yields an empty string if
     * the key is absent.
     */
    var contentWebViewJSFunction = ""
    var chanelSettings: ChannelSettings? = null
    var abSettings: AbSettings? = null
    var emergencyBanner: EmergencyBanner? = null
    var taggstarExclusions: TaggstarExclusions? = null
    var specialBanner: SpecialBanner? = null
    var oneJlCheckoutIntegration: OneJlCheckoutIntegration? = null

    // Every section is always created; its fields are filled only when the matching JSON object is present.
    override fun parseSuccess(response: String) {
        // The JSONObject constructor throws JSONException on malformed text, before any property
        // is assigned.
        with(JSONObject(response)) {
            mappedStoreIdsJSON = StoreIdSettingsResponse().apply {
                // optJSONObject returns null when storeIdData is missing or is not an object, so
                // parse must accept a null argument.
                parse(optJSONObject(STORE_ID_DATA))
            }

            updateInfo = UpdateInfo().apply {
                // When updateAndroidApp is absent, the UpdateInfo keeps its own defaults and none
                // of these strings are written.
                optJSONObject("updateAndroidApp")?.run {
                    unsupportedVersionNumber = optString("unsupportedVersionNumber")
                    latestVersionNumber = optString("latestVersionNumber")
                    requiredVersionMessageTitle = optString("requiredVersionMessageTitle")
                    requiredVersionMessageBody = optString("requiredVersionMessageBody")
                    optionalVersionMessageTitle = optString("optionalVersionMessageTitle")
                    optionalVersionMessageBody = optString("optionalVersionMessageBody")
                    requiredVersionButtonText = optString("requiredVersionButtonText")
                    requiredVersionUrl = optString("requiredVersionUrl")
                }
            }

            // Unlike the other sections, these Settings values are read from top-level keys of the
            // root object, not from a nested object.
            settings = Settings().apply {

                sUpdateAppContactPromiseCopyDefaultValue = optString("contactPromiseCopy")
                sUpdateAppBaseUrl = optString("renleLioBaseUrl")
                sIsTaggstarEnabled = optBoolean("crashlyticsEnabled")
                sIsNewRelicEnabled = optBoolean("newRelicEnabled")
                sIsFPAEnabled = optBoolean("FPAEnabled")
                sIsAuth0HeaderEnabled = optBoolean("auth0HeaderEnabled")

                optJSONArray("brandPageRules")?.run {
                    // mapNotNull drops entries that are not JSON objects. For example, an array of
                    // one rule object, a string and a number yields a list of one BrandPageRule.
                    // When brandPageRules is absent, the Settings default list is left in place.
                    brandPageRules = (0 until length()).mapNotNull {
                        optJSONObject(it)?.run {
                            BrandPageRule().apply {
                                matchedBrandPath = optString("match")
                                regex = optString("regex")
                            }
                        }
                    }
                }
            }

            externalLinks = ExternalLinks().apply {
                optJSONObject("externalLinks")?.run {
                    mobileSitePath = optString("mobileSitePath")
                    contactPromiseWebViewUrl = optString("contactPromise")
                    contactUsWebViewUrl = optString("contactUs")
                    privacyPolicyWebViewUrl = optString("securityAndPrivacy")
                    termsAndConditionsWebViewUrl = optString("termsAndConditions")
                    changeCancelOrderUrl = optString("changeCancelOrder")
                    receivedOrderUrl = optString("receivedOrder")
                    returnsAndRefundsUrl = optString("returnsAndRefunds")
                    receivedDamagedItemUrl = optString("receivedDamageItems")
                    contactCustomerServiceUrl = optString("contactCustomerService")
                    membershipBenefitsUrl = optString("membershipBenefits")
                    membershipBenefitsSignUpUrl = optString("membershipBenefitsSignUpLink")
                    marketingPreferenceUrl = optString("marketingPreference")
                    acceptAndRegisterUrl = optString("signup")
                    learnAboutWishListUrl = optString("learnAboutWishList")
                }
            }

            interceptLinks = InterceptLinks().apply {
                optJSONObject("interceptLinks")?.run {
                    sContinueShoppingToIntercept = optString("continueShopping")
                    sTimeoutToIntercept = optString("timeout")
                    sBasketToIntercept = optString("basket")

                    sNavigateMoreToIntercept = optString("navigateMoreToIntercept")
                    sNavigateMoreToOpen = optString("navigateMoreToOpen")

                    sContactUsToIntercept = optString("contactUsToIntercept")
                    sContactUsToOpen = optString("contactUsToOpen")

                    sContinueShoppingSignupURL = optString("continueShoppingSignup")

                    // map keeps every index, so the list has the same length as the JSON array. A
                    // missing openInBrowser array gives an empty list rather than null.
                    openInBrowserUrls = optJSONArray("openInBrowser")?.run {
                        (0 until length()).map { optString(it) }
                    } ?: emptyList()
                }
            }

            // Receives the root object, not a nested one, so ExcludedSearchTerms chooses its own
            // key.
            excludedSearchTerms = ExcludedSearchTerms().apply { parse(this@with) }

            oneJlCheckoutIntegration = OneJlCheckoutIntegration().apply {
                optJSONObject("oneJlCheckoutIntegration")?.run {
                    setOnLoadCheckoutJs = optString("onLoadCheckout")
                    setAccessTokenJs = optString("setAccessToken")
                }
            }

            apiURLs = ApiUrls().apply {
                optJSONObject("apiURLs")?.run {
                    // optString returns an empty string for a missing key, so once apiURLs is
                    // present, each of these fields is overwritten even when its key is absent.
                    optString("checkoutHandover")?.apply { checkoutHandoverUrl = this }
                    optString("oneJlGuestCheckout")?.apply { guestCheckoutURL = this }
                    optString("oneJlSignedInCheckout")?.apply { signedInCheckoutURL = this }
                    optString("vat")?.apply { vatApiUrl = this }
                    optString("bannerPhone")?.apply { sPhoneEmergencyBannerMessageApi = this }
                    optString("bannerTablet")?.apply { sTabletEmergencyBannerMessageApi = this }
                    optString("appGooglePlayDetails")?.apply { getSPlayAppDetailsUrlAppDefaultValue = this }
                    optString("siteGooglePlayDetails")?.apply { getSPlayAppDetailsUrlSiteDefaultValue = this }
                }
            }

            contentWebViewJSFunction = optString(CONTENT_WEB_VIEW_JS_FUNCTION)

            chanelSettings = ChannelSettings().apply { parse(this@with) }

            abSettings = AbSettings().apply {
                optJSONObject("abSettings")?.run {
                    // The JSON arrays below are stored as raw JSONArray values, and each is null
                    // when its key is absent. The booleans default to false when missing or not
                    // convertible.
                    sShouldShowRecommendation = optBoolean("showRecommendation", false)
                    sShowRecommendationCount = optJSONArray("recommendations")
                    sAuth0ABTestList = optJSONArray("auth0")
                    abTestId = optString("firstToBuyCategoryId")
                    abShowChristmasMenuItemValue = optBoolean("showChristmasSplash")
                    abShowChristmasAnimationValue = optBoolean("showChristmasAnimation")
                    abShowStoreStockEnabledValue = optBoolean("storeStockEnabled")
                    abBackInStockEnabledValue = optBoolean("backInStockEnabled")
                    abEnableDiorBanner = optBoolean("diorBannerEnabled")
                    abInspiration = optJSONArray("inspiration")
                    abRecentlyViewed = optJSONArray("recentlyViewed")
                    abHomepageInspirationTitle = optString("homepageInspirationTitle")
                    abWishListChristmasTerms = optJSONArray("wishListChristmasTerms")
                    abWriteReviewEnabledValue = optBoolean("writeReviewEnabled")
                }
            }

            pse = PseSettings().apply {
                optJSONObject("PSE")?.run {
                    // Unlike the opt calls, getBoolean throws JSONException when shouldBlockPSE is
                    // missing or not a boolean. That aborts parseSuccess here, so pse and the
                    // three root-parsed sections after it are not assigned.
                    isBlockPse = getBoolean("shouldBlockPSE")
                    pseStoreProductCodes = optJSONArray("blockedCyteTixProductCodes")
                    pseKnifeProductCodes = optJSONArray("blockedKnivesProductCodes")
                }
            }

            // The last three sections each parse the root object themselves, in this order, after
            // PSE.
            emergencyBanner = EmergencyBanner().apply { parse(this@with) }

            taggstarExclusions = TaggstarExclusions().apply { parse(this@with) }

            specialBanner = SpecialBanner().apply { parse(this@with) }

        }
    }

    companion object {
        /**
         * Root-level keys read by parseSuccess for the store ID data and the content web view
         * JavaScript function.
         */
        const val STORE_ID_DATA = "storeIdData"
        const val CONTENT_WEB_VIEW_JS_FUNCTION = "contentWebViewJSFunction"
    }

}
