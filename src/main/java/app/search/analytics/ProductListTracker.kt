/*
 * Builds analytics payloads for a product list page and logs them through meldelioAnalytics:
 * filter removals, a page view carrying ad impression data, and sponsored product clicks.
 * trackProductListView stores the page's filters in filtersContent, and the two filter-removed
 * methods later prune that same list, so it must hold a mutable list. A page view logs its own map
 * first, then passes the ad flags it derived to searchTracker. Flags on RefinementsData decide
 * whether a page view is logged again, and are partly reset after each one.
 */
package app.search.analytics

import app.analytics6.ProductAnalyticsTracker
import app.search.BannerUtils
import analytics.tracker.AnalyticsLogger
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.models.ProductCategorySections
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.RefinementsData
import java.util.Locale

class ProductListTracker(
    val searchTracker: ProductListAnalytics,
    val meldelioAnalytics: AnalyticsLogger,
    private val productCategorySectionsUtil: Any,
    private val productTracker: ProductAnalyticsTracker,
    private val citrusAdUtils: BannerUtils
) {
    /**
     * Starts as an empty ArrayList and is replaced by trackProductListView; the removal methods
     * cast it to MutableList before calling removeAll, so whatever is assigned here must be
     * mutable.
     */
    var filtersContent: List<FilterAndCategory> = ArrayList()

    /**
     * Each removed filter becomes categoryName:filterName, joined by "|", with the nVals joined
     * the same way. For example, Colour/Red and Size/10 give "Colour:Red|Size:10". The filter
     * combination keys are sent empty.
     */
    fun trackFilterRemoved(appliedFilters: List<FilterAndCategory>) {
        val analyticsData = mapOf(
            "action" to "plp.filterRemoved",
            "pagetype" to "product list page grid",
            "filterCombination" to "",
            "filterCombinationNvals" to "",
            "appliedFilter" to appliedFilters.joinToString(
                separator = "|"
            ) { filterAndCategory: FilterAndCategory -> "${filterAndCategory.categoryName}:${filterAndCategory.filterName}" },
            "appliedFilterNval" to appliedFilters.joinToString(
                separator = "|"
            ) { filter: FilterAndCategory -> filter.nVal },
            "productPages.filterApplied" to "1"
        )

        meldelioAnalytics.logAction("plp.filterRemoved", analyticsData)

        (filtersContent as MutableList<FilterAndCategory>).removeAll(appliedFilters)
    }

    /**
     * The remaining filters come from the parameter, not the field. appliedFilter pairs are
     * written filterName:categoryName, the reverse of trackFilterRemoved.
     */
    fun trackFilterRemovedFromContent(
        filtersContent: List<FilterAndCategory>,
        appliedFilters: List<FilterAndCategory>
    ) {
        val analyticsData: HashMap<String, Any> = HashMap()
        analyticsData["action"] = "plp.filterRemoved"
        analyticsData["pagetype"] = "product list page grid"

        analyticsData["filterCombination"] =
            filtersContent.joinToString(separator = "|") { it.filterName }
        analyticsData["filterCombinationNvals"] =
            filtersContent.joinToString(separator = "|") { it.nVal }

        analyticsData["appliedFilter"] =
            appliedFilters.joinToString(separator = "|") { "${it.filterName}:${it.categoryName}" }
        analyticsData["appliedFilterNval"] =
            appliedFilters.joinToString(separator = "|") { it.nVal }
        analyticsData["productPages.filterApplied"] = "1"
        (this.filtersContent as MutableList<FilterAndCategory>).removeAll(appliedFilters)
        meldelioAnalytics.logAction("plp.filterRemoved", analyticsData)
    }

    /**
     * The filters cleared on the refinements screen, sent as one filter-removed action.
     */
    fun trackClearAllFilters(removedFilters: List<String>) {
        // The strings are joined as given; no nVal or filter combination keys are sent.
        meldelioAnalytics.logAction(
            "plp.filterRemoved",
            mapOf(
                "action" to "plp.filterRemoved",
                "pagetype" to "product list page grid",
                "appliedFilter" to removedFilters.joinToString(separator = "|"),
                "productPages.filterApplied" to "1"
            )
        )
    }

    fun trackProductListView(
        data: RefinementsData,
        categoryCrumbs: List<String>,
        trackCategory: Boolean,
        citrusAdClickID: String?,
        isBanner: Boolean,
        isDisrupter: Boolean,
        trackingSearchTerm: String?,
        currentPageNumber: Int,
        analyticsData: AnalyticsData?
    ) {
        // Skips only a repeat view: the page is already tracked and no done, clear-all or sort
        // action has happened since. Any one of those flags forces a new page view.
        if (data.isAnalyticsTracked &&
            !data.isDoneClicked &&
            !data.isClearAllClicked &&
            !data.isSortByClicked
        ) {
            return
        }

        // True only when browseBy is 102. It picks which searchTracker method is called at the
        // end.
        val isFromBrands = data.browseBy == 102

        val topBanner = citrusAdUtils.findTopBanner(data.citrusAD)

        // A click that came from a disrupter never counts as a banner; otherwise a top banner with
        // a non-empty id does.
        val hasBanner =
            if (isDisrupter) false else !topBanner?.citrusAdId.isNullOrEmpty()

        // With isDisrupter true and top banner id "B1", hasBanner is false, so this is true. With
        // a banner counted, it also needs some product flagged as a disrupter block.
        val hasDisrupterBlock = !topBanner?.citrusAdId.isNullOrEmpty()
                && (!hasBanner || data.productList.any { it.isDisrupterBlock })

        // Taken from the first flagged product; it is only used when no top banner is found.
        val disrupterBlockAdId =
            data.productList.firstOrNull { it.isDisrupterBlock }?.disrupterBlockAdId

        // Only the first filter is reported, and only when category tracking is asked for.
        val filterApplied: FilterAndCategory? =
            if (trackCategory) data.filtersContent.firstOrNull() else null

        filtersContent = data.filtersContent

        // Lower-cased names of the first, second and last crumb and of the last non-clickable one
        val crumbs = data.crumbs
        val sectionHierarchy = ProductCategorySections(
            crumbs.firstOrNull()?.displayName?.lowercase(Locale.getDefault()) ?: "",
            crumbs.getOrNull(1)?.displayName?.lowercase(Locale.getDefault()) ?: "",
            crumbs.lastOrNull()?.displayName?.lowercase(Locale.getDefault()) ?: "",
            crumbs.lastOrNull { !it.isClickable }?.displayName?.lowercase(Locale.getDefault()) ?: ""
        )

        // True when the first crumb's item is "/brands". It decides the log name and whether
        // pageName is added.
        val isSecondaryChild = data.crumbs.firstOrNull()?.item == "/brands"
        // Collect sponsored products in productList
        val citrusAdsList = data.productList.filter { it.isSponsoredProduct == true }

        // The map built here is the page view payload passed as this at the end. A later put on
        // the same key replaces an earlier one, so the citrusAd.type set for a click is
        // overwritten by any ad branch below that sets it.
        buildMap {
            put("pageView", "1")
            put("pageType", "product list page grid")
            put("siteSection", sectionHierarchy.siteSection)
            put("categoryNonClickable", sectionHierarchy.categoryNonClickable ?: "")
            put("gridPage", sectionHierarchy.productCategory)
            put("secondaryChild", sectionHierarchy.secondaryChild)

            citrusAdClickID?.let {
                put("plp.navigation", "citrusAd|$it")
                put("citrusAd.clickId", it)
                put("citrusAd.clicked", "1")

                if (isBanner) {
                    put("citrusAd.type", "banner")
                }
                // When both isBanner and isDisrupter are true, this later put wins.
                if (isDisrupter) {
                    put("citrusAd.type", "disrupter block")
                }
            }

            filterApplied?.let {
                put("filter", "${it.categoryName}:${it.filterName}")
                put(
                    "filterNvals",
                    it.nVal
                )
            }

            // There are three exclusive cases: a top banner, else a disrupter block product, else
            // sponsored products alone. The last case adds nothing when there are none.
            if (topBanner != null) {

                val adType = StringBuilder("banner")

                val adId = StringBuilder(topBanner.citrusAdId ?: "")

                // For example, a counted banner plus a disrupter block, with sponsored products,
                // ends as "banner|disrupter block|sponsoredProduct".
                if ((isBanner || hasBanner) && (isDisrupter || hasDisrupterBlock)) {
                    adType.append("|disrupter block")
                }

                // The banner entry always comes first, followed by one entry per sponsored product
                // in list order.
                val impressionsList = buildList {
                        add(
                            mapOf(
                                "type" to "banner",
                                "adId" to (topBanner.citrusAdId ?: ""),
                                "campaignName" to (topBanner.citrusCampaignName ?: "")
                            )
                        )

                        if (citrusAdsList.isNotEmpty()) {
                            addAll(citrusAdsList.map { product ->
                                mapOf(
                                    "type" to "sponsoredProduct",
                                    "adId" to (product.sponsoredProductAdvertId ?: ""),
                                    "productId" to product.productId
                                )
                            }
                            )
                            adType.append("|sponsoredProduct")

                            // The list builder has no put, so this call writes into the enclosing
                            // map.
                            put("citrusAd.spImpression", citrusAdsList.size.toString())

                            // The sponsored ids are appended after the banner id, each after a "|"
                            // separator. For example, banner "B1" with ads "S1" and "S2" gives
                            // "B1|S1|S2". A null advert id is joined as an empty id.
                            adId.append(citrusAdsList.map { product -> product.sponsoredProductAdvertId ?: "" }
                                .joinToString(
                                    separator = "|",
                                    prefix = "|"
                                )
                            )
                        }
                    }

                put("citrusAd.impression", "1")
                put("citrusAd.impressionId", adId.toString())
                put("citrusAd.type", adType.toString())

                put(
                    "citrusAd", mapOf(
                        "ads" to impressionsList
                    )
                )

                // This separate action describes only the banner; the sponsored entries appear
                // only in the page view's ads list.
                meldelioAnalytics.logAction(
                    "citrusAd.impression", mapOf(
                        "action" to "citrusAd.impression",
                        "type" to "banner",
                        "adId" to (topBanner.citrusAdId ?: ""),
                        "campaignName" to (topBanner.citrusCampaignName ?: ""),
                    )
                )

            } else if (disrupterBlockAdId != null) {
                // Unlike the banner case, this branch adds no "citrusAd" ads list.
                val adType = StringBuilder("disrupter block")
                val adId = StringBuilder(disrupterBlockAdId)

                if (citrusAdsList.isNotEmpty()) {
                    put("citrusAd.spImpression", citrusAdsList.size.toString())
                    adType.append("|sponsoredProduct")
                    // The same joining applies here: disrupter "D1" with ads "S1" and "S2" gives
                    // "D1|S1|S2".
                    adId.append(citrusAdsList.map { product -> product.sponsoredProductAdvertId ?: "" }
                        .joinToString(separator = "|", prefix = "|"))
                }
                put("citrusAd.type", adType.toString())
                put("citrusAd.impression", "1")
                put("citrusAd.impressionId", adId.toString())
            } else {
                // The impression flag "citrusAd.impression" is not set in this case.
                if (citrusAdsList.isNotEmpty()) {
                    val list: List<Map<String, Any?>> =
                        citrusAdsList.map { product: NewProduct ->
                            mapOf(
                                "type" to "sponsoredProduct",
                                "adId" to (product.sponsoredProductAdvertId ?: ""),
                                "productId" to product.productId
                            )
                        }

                    put(
                        "citrusAd.type",
                        "sponsoredProduct"
                    )

                    put("citrusAd.spImpression", citrusAdsList.size.toString())

                    val adIds = citrusAdsList.map { product -> product.sponsoredProductAdvertId }
                        .joinToString(
                            separator = "|"
                        )

                    put("citrusAd.impressionId", adIds)

                    put(
                        "citrusAd", mapOf(
                            "ads" to list
                        )
                    )
                }
            }

            // With siteSection "women" and productCategory "dresses", pageName is
            // "jl:women:dresses:grid".
            if (isSecondaryChild) {
                put(
                    "pageName",
                    "jl:${sectionHierarchy.siteSection}:${sectionHierarchy.productCategory}:grid"
                )
                meldelioAnalytics.logError("PLP Page View", this)
            } else {
                meldelioAnalytics.logError("product list page grid", this)
            }
        }

        // The top banner is looked up again from the same data and passed on, together with the
        // derived hasBanner and hasDisrupterBlock flags.
        if (isFromBrands) {
            val topBannerAd = citrusAdUtils.findTopBanner(data.citrusAD)
            searchTracker.trackSearchRefinements(
                data,
                analyticsData,
                citrusAdClickID,
                topBannerAd,
                disrupterBlockAdId,
                isBanner,
                isDisrupter,
                hasBanner,
                hasDisrupterBlock,
                trackingSearchTerm
            )
        } else {
            val topBannerAd = citrusAdUtils.findTopBanner(data.citrusAD)
            searchTracker.trackProductList(
                data,
                currentPageNumber,
                categoryCrumbs,
                citrusAdClickID,
                topBannerAd,
                disrupterBlockAdId,
                isBanner,
                isDisrupter,
                hasBanner,
                hasDisrupterBlock
            )
        }

        // Marks the page as tracked and clears the clear-all and sort flags, so the next call
        // returns early unless one of them is set again. isDoneClicked is not reset here.
        data.isAnalyticsTracked = true
        data.isClearAllClicked = false
        data.isSortByClicked = false
    }

    /**
     * Logs a single sponsored product click with the given ids, separately from any page view.
     */
    fun trackCitrusAdClick(productId: String, productAdId: String) {
        meldelioAnalytics.logAction(
            "citrusAd.clicked", mapOf(
                "action" to "citrusAd.clicked",
                "type" to "sponsoredProduct",
                "productId" to productId,
                "adId" to productAdId
            )
        )
    }
}
