/*
 * Builds and sends page-view analytics for product list, brand store and search result screens.
 * trackProductList and trackSearchRefinements are the entry points. They derive crumb names,
 * filter summaries, sort values and sponsored-product data from RefinementsData, and some paths
 * also report through the AppsFlyer tracker held by the injected holder. Each path then hands a
 * flat string map to trackPageView or trackSearchResults, and both of those end in
 * CoreTracker.logEventWithParams. Both map builders tag ads the same way: a click block keyed on
 * campaignKey runs first, then an impression block keyed on the banner or disrupter, which may
 * overwrite citrusAd.type. The column-view detail depends on the stored PLP view mode, the
 * single-grid experiment flag and whether the context resolves tablet resources.
 */
package app.search.analytics

import android.content.Context
import android.text.TextUtils
import analytics.tracker.CoreTracker
import app.analytics.appsflyer.DataPrivacyTrackerHolder
import app.analytics3.AnalyticsTracker
import app.analytics.helpers.AnalyticsUtils
import app.preferences.AppPreferences
import app.util2.isTabletResource
import com.renlelio.android.core.analytics.AnalyticsBrowseType
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.models.Crumbs
import com.renlelio.android.plp.model.PlpViewMode
import com.renlelio.android.product_common.models.Banner
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.RefinementsData
import experiment.flags.SingleGridViewExperiment
import java.util.Locale

/**
 * Analytics tracking for the Product List (PLP) and search results.
 */
class ProductListAnalytics(
    private val coreTracker: CoreTracker,
    private val appsFlyerTracker: DataPrivacyTrackerHolder<AnalyticsTracker>,
    private val analyticsUtils: AnalyticsUtils,
    private val appPreferencesManager: AppPreferences,
    private val singleGridViewExperiment: SingleGridViewExperiment,
    private val context: Context,
) {

    /**
     * Turns the already-derived PLP values into one flat parameter map and logs it under the given
     * event name, category and action. Blank strings are skipped rather than sent, except the two
     * filter keys, which always appear.
     */
    private fun trackPageView(
        eventName: String,
        category: String,
        action: String,
        secondarychild: String,
        gridpage: String,
        nonclickablecategory: String,
        pageDetail: String,
        resultcount: String,
        sort: String,
        filters: String,
        nvals: String,
        navigation: String?,
        campaignKey: String?,
        citrusAdId: String?,
        disrupterId: String?,
        isBannerDisplayed: Boolean,
        isDisrupterDisplayed: Boolean,
        isBannerDisplayedAlt: Boolean,
        isDisrupterDisplayedAlt: Boolean,
        bannerName: String?,
        hasSponsoredProducts: Boolean,
        sponsoredProductCount: String,
        sponsoredProductImpressionId: String
    ) {
        // Every value is a String, so counts and flags are sent as text such as "1" or "3".
        val parameters = HashMap<String, String>()
        // TextUtils.isEmpty and isNotEmpty behave the same here because these parameters are
        // non-null Strings. Empty crumb names are left out of the map.
        if (!TextUtils.isEmpty(secondarychild)) {
            parameters["productPages.secondaryChild"] = secondarychild
        }
        if (!TextUtils.isEmpty(gridpage)) {
            parameters["productPages.gridPage"] = gridpage
        }
        if (!TextUtils.isEmpty(nonclickablecategory)) {
            parameters["productPages.categoryNonClickable"] = nonclickablecategory
        }
        // resultcount comes from an Int's toString, so from trackProductList it is never empty. A
        // zero-result page still sends "0".
        if (resultcount.isNotEmpty()) {
            parameters["productPages.totalNumberOfResults"] = resultcount
        }
        if (sort.isNotEmpty()) {
            // Sort values are lowercased before sending, so the reported value is
            // case-insensitive.
            parameters["productPages.sort"] = sort.lowercase()
        }
        // An empty filter summary becomes the literal "filter not set", so reports can count
        // unfiltered views instead of seeing a missing key.
        if (filters.isNotEmpty()) {
            parameters["productPages.filter"] = filters
        } else {
            parameters["productPages.filter"] = "filter not set"
        }
        if (nvals.isNotEmpty()) {
            parameters["productPages.filterNvals"] = nvals
        } else {
            parameters["productPages.filterNvals"] = "filter not set"
        }
        // The brand-store path and the default grid path pass "columnview=single" or
        // "columnview=multi-2" here. The first grid path passes "", so its map has no pageDetail
        // key.
        if (pageDetail.isNotEmpty()) {
            parameters["pageInfo.pageDetail"] = pageDetail
        }
        if (!navigation.isNullOrEmpty()) {
            parameters["plp.navigation"] = navigation
        }
        // Click tagging. This block runs before the impression block, so any citrusAd.type it
        // writes can be replaced below. With a banner shown, clickId is first set to campaignKey
        // and then overwritten with bannerName, or with "" when bannerName is null.
        if (!campaignKey.isNullOrEmpty()) {
            parameters["search.searchMethod"] = "citrus ad"
            parameters["citrusAd.clickId"] = campaignKey
            if (isBannerDisplayed || isBannerDisplayedAlt) {
                parameters["citrusAd.clickId"] = bannerName ?: ""
                parameters["citrusAd.bannerClicked"] = "1"
                parameters["campaign.internal"] = bannerName ?: ""
                parameters["citrusAd.type"] = "banner"
            } else if (isDisrupterDisplayed || isDisrupterDisplayedAlt) {
                parameters["citrusAd.type"] = "disrupter block"
                parameters["citrusAd.clicked"] = "1"
            } else {
                parameters["citrusAd.clicked"] = "1"
            }
        }
        // Impression tagging. citrusAdId takes priority, disrupterId is used only when citrusAdId
        // is null, and sponsored products alone are the last fallback. Example: citrusAdId "A1",
        // banner shown, two sponsored products with ids "s1|s2" gives type
        // "banner|sponsoredProduct", spImpression "2" and impressionId "A1|s1|s2".
        if (citrusAdId != null) {
            val typeString = StringBuilder()
            val impressionSb = StringBuilder(citrusAdId)
            if (isBannerDisplayed || isBannerDisplayedAlt) {
                typeString.append("banner")
            } else if (isDisrupterDisplayed || isDisrupterDisplayedAlt) {
                typeString.append("disrupter block")
            }
            // The "|" separator is added only when a banner or disrupter type is already present.
            // With neither, the type is just "sponsoredProduct" with no leading bar.
            if (hasSponsoredProducts) {
                val separator = if (typeString.isNotEmpty()) "|" else ""
                typeString.append("${separator}sponsoredProduct")
                parameters["citrusAd.spImpression"] = sponsoredProductCount
                impressionSb.append("|$sponsoredProductImpressionId")
            }
            // When no flag is set and there are no sponsored products, citrusAd.type is not
            // written here. Any value from the click block above is then kept.
            if (typeString.isNotEmpty()) {
                parameters["citrusAd.type"] = typeString.toString()
            }
            parameters["citrusAd.bannerImpression"] = "1"
            parameters["citrusAd.impressionId"] = impressionSb.toString()
        } else if (disrupterId != null) {
            val impressionSb = StringBuilder(disrupterId)
            if (hasSponsoredProducts) {
                parameters["citrusAd.type"] = "disrupter block|sponsoredProduct"
                parameters["citrusAd.spImpression"] = sponsoredProductCount
                impressionSb.append("|$sponsoredProductImpressionId")
            } else {
                parameters["citrusAd.type"] = "disrupter block"
            }
            parameters["citrusAd.impression"] = "1"
            parameters["citrusAd.impressionId"] = impressionSb.toString()
        } else if (hasSponsoredProducts) {
            parameters["citrusAd.spImpression"] = sponsoredProductCount
            parameters["citrusAd.impressionId"] = sponsoredProductImpressionId
            parameters["citrusAd.type"] = "sponsoredProduct"
        }
        coreTracker.logEventWithParams(eventName, category, action, parameters)
    }

    /**
     * Entry point for a PLP view. Suggested searches are sent through the search-results path.
     * Other pages are sent through one of three PLP branches chosen by browseBy and viewMode, and
     * for any other pair nothing is logged.
     */
    fun trackProductList(
        data: RefinementsData,
        viewMode: Int?,
        categoryCrumbsParam: List<String>,
        campaignKey: String?,
        banner: Banner?,
        disrupterId: String?,
        isBannerDisplayed: Boolean,
        isDisrupterDisplayed: Boolean,
        isBannerDisplayedAlt: Boolean,
        isDisrupterDisplayedAlt: Boolean
    ) {
        // The exact string "Suggested search" is matched, so any other spelling or case falls
        // through to the PLP branches.
        if (data.searchType == "Suggested search") {
            // analyticsData is null here, so the QR keyword path in trackSearchRefinements is
            // never taken from this call. bannerName is the banner campaign name, so a banner
            // click records that name as the click id.
            trackSearchRefinements(
                data,
                null,
                campaignKey,
                banner,
                disrupterId,
                isBannerDisplayed,
                isDisrupterDisplayed,
                isBannerDisplayedAlt,
                isDisrupterDisplayedAlt,
                banner?.citrusCampaignName
            )
        } else {
            // Takes the first crumb with isClickable set and lowercases its display name. If no
            // crumb is clickable or the name is null, orEmpty yields "".
            val clickableCategoryName = data.crumbs.find { it -> it.isClickable }?.displayName?.lowercase().orEmpty()
            val secondarychild = analyticsUtils.getSecondClickableCrumbName(data.crumbs)
            val gridpage = analyticsUtils.getFirstClickableCrumbName(data.crumbs)
            // nonclickablecategory is filled from the same helper call as gridpage, so both values
            // are identical as the code stands.
            val nonclickablecategory = analyticsUtils.getFirstClickableCrumbName(data.crumbs)
            val crumbs = analyticsUtils.getCrumbNames(data.crumbs)
            // Converted once here and shared by all three branches, so every PLP event sends the
            // total even when it is 0.
            val resultcount = data.totalProducts.toString()
            // The PLP path sends sortBy.parameter. The search path in trackSearchRefinements sends
            // sortBy.name, so the two events can report different sort strings for the same order.
            val sort = data.sortBy.parameter
            val filters = analyticsUtils.buildFilterSummary(data.filtersContent, data.facetMap)
            // Each filter's nVal is joined with "|". With no filters this is "", which
            // trackPageView turns into "filter not set".
            val nvals = data.filtersContent.joinToString("|") { it.nVal }
            // Only the default grid branch uses this journey string. It is "sf|" followed by
            // joinTitles output with "|" as separator, or "" when there are no category crumbs, in
            // which case plp.navigation is omitted.
            val navigationJourney = if (categoryCrumbsParam.isNotEmpty()) {
                "sf|${analyticsUtils.joinTitles("|", categoryCrumbsParam)}"
            } else {
                ""
            }
            // The == true check treats a null isSponsoredProduct as not sponsored.
            val sponsoredProducts = data.productList.filter { it -> it.isSponsoredProduct == true }
            val sponsoredProductsDisplayed = sponsoredProducts.isNotEmpty()
            val sponsoredProductCount = sponsoredProducts.size.toString()
            // With no sponsored products this joins to "". trackPageView only appends it when
            // hasSponsoredProducts is true, so no trailing "|" reaches the impression id.
            val sponsoredProductImpressionId = sponsoredProducts.map { it.sponsoredProductAdvertId }.joinToString("|")
            // Branch order matters. browseBy 101 with viewMode 203 must be tested before the
            // broader viewMode != 202 case, or it would be caught there. browseBy 101 with
            // viewMode 202 and browseBy 103 with any other viewMode match nothing and send no
            // event.
            when {
                // This branch sends the crumb path as the category without lowercasing it. It also
                // leaves pageDetail and navigation empty, so neither key is in the map.
                data.browseBy == 101 && viewMode == 203 -> {
                    appsFlyerTracker.tracker.trackProductListPage(
                        clickableCategoryName,
                        secondarychild,
                        gridpage,
                        nonclickablecategory
                    )
                    // Crumb names are joined with ":" and reused both in the event name and as the
                    // category.
                    val categoryName = analyticsUtils.joinTitles(":", crumbs)
                    // The banner's citrusAdId drives the impression block, while
                    // citrusCampaignName is what a banner click records as clickId and
                    // campaign.internal. Both are null when there is no banner.
                    val campaignName = banner?.citrusAdId
                    val bannerName = banner?.citrusCampaignName
                    // The event name becomes "jl:pl:" plus the crumb path, lowercased with the
                    // device's default locale.
                    trackPageView(
                        "jl:pl:${categoryName}".lowercase(Locale.getDefault()),
                        categoryName,
                        "product list page grid",
                        secondarychild,
                        gridpage,
                        nonclickablecategory,
                        "",
                        resultcount,
                        sort,
                        filters,
                        nvals,
                        "",
                        campaignKey,
                        campaignName,
                        disrupterId,
                        isBannerDisplayed,
                        isDisrupterDisplayed,
                        isBannerDisplayedAlt,
                        isDisrupterDisplayedAlt,
                        bannerName,
                        sponsoredProductsDisplayed,
                        sponsoredProductCount,
                        sponsoredProductImpressionId
                    )
                }
                // A null viewMode also matches here, because null != 202 is true in Kotlin. So an
                // unset mode on a browseBy 101 page is tracked as a grid view.
                data.browseBy == 101 && viewMode != 202 -> {
                    appsFlyerTracker.tracker.trackProductListPage(
                        clickableCategoryName,
                        secondarychild,
                        gridpage,
                        nonclickablecategory
                    )
                    val categoryName = analyticsUtils.joinTitles(":", crumbs)
                    // "columnview=single" is sent only when all three hold: the stored mode equals
                    // SINGLE_VIEW's value, the experiment is enabled, and the context is not a
                    // tablet. Any one failing gives "columnview=multi-2".
                    val pageDetail = if (appPreferencesManager.plpViewMode == PlpViewMode.SINGLE_VIEW.value &&
                        singleGridViewExperiment.isEnabled && !context.isTabletResource
                    ) {
                        "columnview=single"
                    } else {
                        "columnview=multi-2"
                    }

                    val campaignName = banner?.citrusAdId
                    val bannerName = banner?.citrusCampaignName
                    // This branch names the event "jl:" plus crumb path plus ":grid". It uses the
                    // lowercased first clickable crumb as the category and is the only branch that
                    // passes the navigation journey.
                    trackPageView(
                        "jl:${categoryName}:grid".lowercase(Locale.getDefault()),
                        clickableCategoryName.lowercase(Locale.getDefault()),
                        "product list page grid",
                        secondarychild,
                        gridpage,
                        nonclickablecategory,
                        pageDetail,
                        resultcount,
                        sort,
                        filters,
                        nvals,
                        navigationJourney,
                        campaignKey,
                        campaignName,
                        disrupterId,
                        isBannerDisplayed,
                        isDisrupterDisplayed,
                        isBannerDisplayedAlt,
                        isDisrupterDisplayedAlt,
                        bannerName,
                        sponsoredProductsDisplayed,
                        sponsoredProductCount,
                        sponsoredProductImpressionId
                    )
                }
                // Brand-store views report through trackBrandStore instead of
                // trackProductListPage, and use the fixed category "brands" and action
                // "brandstore".
                data.browseBy == 103 && viewMode == 202 -> {
                    appsFlyerTracker.tracker.trackBrandStore(
                        clickableCategoryName,
                        secondarychild,
                        gridpage,
                        nonclickablecategory
                    )
                    val categoryName = analyticsUtils.joinTitles(":", crumbs)
                    // This is the same column-view rule as the grid branch, so a change to one
                    // should be mirrored here and in trackSearchResults.
                    val pageDetail = if (appPreferencesManager.plpViewMode == PlpViewMode.SINGLE_VIEW.value &&
                        singleGridViewExperiment.isEnabled && !context.isTabletResource
                    ) {
                        "columnview=single"
                    } else {
                        "columnview=multi-2"
                    }

                    val campaignName = banner?.citrusAdId
                    val bannerName = banner?.citrusCampaignName
                    // Positional and named arguments are mixed. The named ones follow
                    // trackPageView's declared order, so reordering its parameters would not
                    // silently swap these values.
                    trackPageView(
                        "jl:pl:brand:${categoryName}".lowercase(Locale.getDefault()),
                        "brands",
                        "brandstore",
                        secondarychild,
                        gridpage,
                        nonclickablecategory,
                        pageDetail,
                        resultcount,
                        sort,
                        filters,
                        nvals,
                        "",
                        campaignKey,
                        citrusAdId = campaignName,
                        disrupterId = disrupterId,
                        isBannerDisplayed = isBannerDisplayed,
                        isDisrupterDisplayed = isDisrupterDisplayed,
                        isBannerDisplayedAlt = isBannerDisplayedAlt,
                        isDisrupterDisplayedAlt = isDisrupterDisplayedAlt,
                        bannerName = bannerName,
                        hasSponsoredProducts = sponsoredProductsDisplayed,
                        sponsoredProductCount = sponsoredProductCount,
                        sponsoredProductImpressionId = sponsoredProductImpressionId
                    )
                }
            }
        }
    }

    /**
     * Tracks the search results page view
     */
    @Suppress("LongParameterList")
    fun trackSearchResults(
        totalProducts: Int,
        productPagesSearchTerm: String,
        searchMethod: String,
        sort: String,
        crumbs: List<Crumbs>,
        searchTermRecommend: String?,
        searchDidYouMean: String?,
        filters: String?,
        filterNvals: String,
        campaignKey: String?,
        banner: Banner?,
        disrupterId: String?,
        isBannerDisplayed: Boolean,
        isDisrupterDisplayed: Boolean,
        isBannerDisplayedAlt: Boolean,
        isDisrupterDisplayedAlt: Boolean,
        productList: List<NewProduct>,
        bannerName: String?
    ) {
        // Crumb names are derived here rather than passed in, so every caller only needs to supply
        // the raw crumb list.
        val secondarychild = analyticsUtils.getSecondClickableCrumbName(crumbs)
        val nonclickablecategory = analyticsUtils.getFirstClickableCrumbName(crumbs)
        // The search screen passes the literal "search" and an empty string in the first and third
        // positions, where the PLP path passes category names.
        appsFlyerTracker.tracker.trackSearchResults(
            "search",
            secondarychild,
            "",
            nonclickablecategory
        )
        // With this rule pageDetail is never empty, so the isNotEmpty check below always passes
        // and the key is always sent.
        val pageDetail = if (appPreferencesManager.plpViewMode == PlpViewMode.SINGLE_VIEW.value &&
            singleGridViewExperiment.isEnabled && !context.isTabletResource
        ) {
            "columnview=single"
        } else {
            "columnview=multi-2"
        }
        // The raw term is sent twice, as searchTerms and as termshown. For QR scans it already
        // carries the "qr|" prefix.
        val parameters = hashMapOf("search.searchTerms" to productPagesSearchTerm)
        // Lowercased here, but replaced by "citrus ad" further down whenever a non-empty
        // campaignKey is present.
        parameters["search.searchMethod"] = searchMethod.lowercase()
        parameters["search.totalNumberofResults"] = totalProducts.toString()
        parameters["productPages.sort"] = sort.lowercase()
        parameters["search.termshown"] = productPagesSearchTerm
        val sponsoredProducts = productList.filter { it.isSponsoredProduct == true }
        // Added whenever it is non-null, even if empty, unlike the did-you-mean value, which is
        // skipped when empty.
        searchTermRecommend?.let {
            parameters["search.searchTermRecommend"] = it
        }
        if (!searchDidYouMean.isNullOrEmpty()) {
            // The value gets a "dym:" prefix. A value "a|b" is sent as "dym:a|b".
            parameters["search.searchDidYouMean"] = "dym:$searchDidYouMean"
        }
        if (!filters.isNullOrEmpty()) {
            parameters["productPages.filter"] = filters
        } else {
            parameters["productPages.filter"] = "filter not set"
        }
        if (filterNvals.isNotEmpty()) {
            parameters["productPages.filterNvals"] = filterNvals
        } else {
            parameters["productPages.filterNvals"] = "filter not set"
        }
        if (secondarychild.isNotEmpty()) {
            parameters["productPages.secondaryChild"] = secondarychild
        }
        if (pageDetail.isNotEmpty()) {
            parameters["pageInfo.pageDetail"] = pageDetail
        }
        if (nonclickablecategory.isNotEmpty()) {
            parameters["productPages.categoryNonClickable"] = nonclickablecategory
        }
        // The click tagging matches trackPageView, including the banner name replacing campaignKey
        // as clickId when a banner is shown.
        if (!campaignKey.isNullOrEmpty()) {
            parameters["search.searchMethod"] = "citrus ad"
            parameters["citrusAd.clickId"] = campaignKey
            if (isBannerDisplayed || isBannerDisplayedAlt) {
                parameters["citrusAd.clickId"] = bannerName ?: ""
                parameters["citrusAd.bannerClicked"] = "1"
                parameters["campaign.internal"] = bannerName ?: ""
                parameters["citrusAd.type"] = "banner"
            } else if (isDisrupterDisplayed || isDisrupterDisplayedAlt) {
                parameters["citrusAd.type"] = "disrupter block"
                parameters["citrusAd.clicked"] = "1"
            } else {
                parameters["citrusAd.clicked"] = "1"
            }
        }
        // Unlike trackPageView, the impression branch here is chosen by whether a Banner object
        // exists, not by its citrusAdId. The impression id starts from the banner's campaign name.
        if (banner != null) {
            val typeString = StringBuilder()
            // A null campaign name starts the id as "". With two sponsored ids "a" and "b" this
            // yields "|a|b", with a leading bar.
            val impressionSb = StringBuilder(banner.citrusCampaignName ?: "")
            if (isBannerDisplayed || isBannerDisplayedAlt) {
                typeString.append("banner")
            } else if (isDisrupterDisplayed || isDisrupterDisplayedAlt) {
                typeString.append("disrupter block")
            }
            if (sponsoredProducts.isNotEmpty()) {
                val separator = if (typeString.isNotEmpty()) "|" else ""
                typeString.append("${separator}sponsoredProduct")
                parameters["citrusAd.spImpression"] = sponsoredProducts.size.toString()
                // The bar is always appended before the sponsored ids here, so the id reads
                // "name|a|b" when the campaign name is present.
                impressionSb.append("|")
                impressionSb.append(sponsoredProducts.map { it.sponsoredProductAdvertId }.joinToString("|"))
            }
            if (typeString.isNotEmpty()) {
                parameters["citrusAd.type"] = typeString.toString()
            }
            parameters["citrusAd.bannerImpression"] = "1"
            parameters["citrusAd.impressionId"] = impressionSb.toString()
        } else if (disrupterId != null) {
            val impressionSb = StringBuilder(disrupterId)
            if (sponsoredProducts.isNotEmpty()) {
                parameters["citrusAd.type"] = "disrupter block|sponsoredProduct"
                parameters["citrusAd.spImpression"] = sponsoredProducts.size.toString()
                impressionSb.append("|")
                impressionSb.append(sponsoredProducts.map { it.sponsoredProductAdvertId }.joinToString("|"))
            } else {
                parameters["citrusAd.type"] = "disrupter block"
            }
            parameters["citrusAd.impression"] = "1"
            parameters["citrusAd.impressionId"] = impressionSb.toString()
        } else if (sponsoredProducts.isNotEmpty()) {
            parameters["citrusAd.spImpression"] = sponsoredProducts.size.toString()
            parameters["citrusAd.impressionId"] = sponsoredProducts.map { it.sponsoredProductAdvertId }.joinToString("|")
            parameters["citrusAd.type"] = "sponsoredProduct"
        }
        // The event name, category and action are fixed. Every search-results view, QR scans
        // included, is logged under the same triple.
        coreTracker.logEventWithParams("jl:search", "search", "search results", parameters)
    }

    /**
     * Tracks the search refinements view
     */
    @Suppress("LongParameterList")
    /**
     * Sends a page action of the search screen (the no-results page) with the payload as given.
     */
    fun trackSearchResultPageAction(category: String, action: String, label: String, params: Map<String, String>) =
        coreTracker.logEventWithParams(category, action, label, params)

    /**
     * Entry point for search pages. QR keyword browses get a fixed scan-style payload. All other
     * searches forward the RefinementsData values and any ad context to trackSearchResults.
     */
    fun trackSearchRefinements(
        data: RefinementsData,
        analyticsData: AnalyticsData?,
        campaignKey: String? = null,
        banner: Banner? = null,
        disrupterId: String? = null,
        isBannerDisplayed: Boolean = false,
        isDisrupterDisplayed: Boolean = false,
        isBannerDisplayedAlt: Boolean = false,
        isDisrupterDisplayedAlt: Boolean = false,
        bannerName: String? = null
    ) {
        // A null analyticsData, as passed from trackProductList, makes this comparison false, so
        // the normal search branch runs.
        if (analyticsData?.browseType == AnalyticsBrowseType.QR_KEYWORD) {
            // QR scans drop all ad and filter context. For a keyword "lamp" the term sent is
            // "qr|lamp", the filter keys read "filter not set", and no citrusAd keys are written.
            trackSearchResults(
                totalProducts = data.totalProducts,
                productPagesSearchTerm =
                "qr|${data.keyword.orEmpty()}",
                searchMethod = "scan qrcode",
                sort = "default relevance",
                crumbs = data.crumbs,
                searchTermRecommend = null,
                searchDidYouMean = null,
                filters = null,
                filterNvals = "",
                campaignKey = null,
                banner = null,
                disrupterId = null,
                isBannerDisplayed = false,
                isDisrupterDisplayed = false,
                isBannerDisplayedAlt = false,
                isDisrupterDisplayedAlt = false,
                productList = emptyList(),
                bannerName = null
            )
        } else {
            // The did-you-mean search term is sent as searchTermRecommend. The joined alternative
            // suggestions below are sent as searchDidYouMean.
            val searchDidYouMean =
                data.didYouMeanData?.searchTerm
            // This is null when there is no didYouMeanData or no suggestion list. An empty list
            // joins to "", and both cases leave the did-you-mean key out.
            val searchDidYouMeanData =
                data.didYouMeanData?.alternativeSearchSuggestions?.joinToString("|")

            val filters =
                analyticsUtils.buildFilterSummary(data.filtersContent, data.facetMap)

            // This is the same nVal join as the PLP path, so an empty filter list reports "filter
            // not set" in both events.
            val filterNvals = data.filtersContent.joinToString("|") { it.nVal }

            // sortBy.name is sent here rather than sortBy.parameter. trackSearchResults lowercases
            // it before logging.
            trackSearchResults(
                totalProducts = data.totalProducts,
                productPagesSearchTerm = data.keyword.orEmpty(),
                searchMethod = data.searchType,
                sort = data.sortBy.name,
                crumbs = data.crumbs,
                searchTermRecommend = searchDidYouMean,
                searchDidYouMean = searchDidYouMeanData,
                filters = filters,
                filterNvals = filterNvals,
                campaignKey = campaignKey,
                banner = banner,
                disrupterId = disrupterId,
                isBannerDisplayed = isBannerDisplayed,
                isDisrupterDisplayed = isDisrupterDisplayed,
                isBannerDisplayedAlt = isBannerDisplayedAlt,
                isDisrupterDisplayedAlt = isDisrupterDisplayedAlt,
                productList = data.productList,
                bannerName = bannerName
            )
        }
    }

}
