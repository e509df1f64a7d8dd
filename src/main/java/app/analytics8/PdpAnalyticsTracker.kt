/*
 * Turns product-page actions into analytics calls; the class keeps no state of its own, so calls
 * can come in any order. Most methods send one fixed event name and a small map to coreTracker,
 * and a few also fire a named event on meldelioAnalytics. trackProductView and trackBasketAdd
 * build their maps from a ProductDetail: the first sends to coreTracker, then AppsFlyer through a
 * cast of appsFlyerTracker.tracker, then productTracker. The second sends to AppsFlyer, then
 * coreTracker, then meldelioAnalytics with the mapped basket. Product strings use the
 * semicolon-separated "&&products" layout with the id in the second field.
 */
package app.analytics8

import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.helpers.BasketAnalyticsFormatter
import app.analytics.helpers.QuantityFormatter
import app.analytics.mappers.ProductAnalyticsModelMapper
import app.analytics3.AnalyticsTracker as AppsFlyerEventTracker
import producttracking.ProductTracker
import analytics.tracker.CoreTracker
import analytics.tracker.AnalyticsLogger

import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.models.ProductCategorySections
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.basket.BasketServicesTrackerModel
import com.renlelio.android.core.models.basket.BasketTrackerModel
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.domain.model.base.ViewType
import com.renlelio.android.pdp.presentation.model.type.ArRedirectType

import java.net.URLDecoder

import kotlin.text.Charsets

/**
 * Sends product-page analytics to three places: the core tracker, AppsFlyer and Meldelio. The
 * public method names do not match the events they send, so check each event name before wiring a
 * method to a screen action.
 */
class PdpAnalyticsTracker(
    val coreTracker: CoreTracker,
    val appsFlyerTracker: MarketingConsentTracker,
    val productTrackerHelper: BasketAnalyticsFormatter,
    val meldelioAnalytics: AnalyticsLogger,

    val productTracker: ProductTracker,
    val productAnalyticsModelMapper: ProductAnalyticsModelMapper,
) : AnalyticsTracker {

    /**
     * Logs the delivery proposition interaction. It also fires an Meldelio custom event, so both
     * sinks record one tap.
     */
    override fun trackScreen(productId: String) {
        // The product string puts the id after the leading semicolon and leaves the four later
        // fields empty; for id "123" it is ";123;;;;".
        coreTracker.logEvent(
            "global interaction - pdp - delivery proposition component",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "delivery proposition component",
                "&&products" to ";$productId;;;;",
            ),
        )
        meldelioAnalytics.logEvents("customPDPDeliveryComponent")
    }

    /**
     * Any ArRedirectType other than LIPSTICK is reported as "inRoom", so adding a new AR type
     * needs a branch here or it will be logged as in-room.
     */
    override fun trackArRedirect(productId: String, arType: ArRedirectType) {
        // Example: id "123" with LIPSTICK sends pageInfo.pageDetail "arType=lipstick" and products
        // ";123;;;;".
        coreTracker.logEvent(
            "global interaction - ar - cta click",
            mapOf(
                "global.interaction" to "1",
                "ar.tryNow" to "1",
                "global.interactionname" to "ar - cta click",
                "&&products" to ";$productId;;;;",
                "pageInfo.pageDetail" to "arType=".plus(
                    if (arType == ArRedirectType.LIPSTICK) "lipstick" else "inRoom"
                ),
            ),
        )
    }

    /**
     * The sku goes into the last products field as eVar25, so id "123" and sku "456" give
     * ";123;;;;eVar25=456".
     */
    override fun trackEvent(productId: String, skuId: String) {
        coreTracker.logEvent(
            "remove from wishlist",
            mapOf(
                "global.interaction" to "1",
                "wishlist.remove" to "1",
                "global.interactionname" to "remove from wishlist",
                "&&products" to ";$productId;;;;eVar25=$skuId",
            ),
        )
    }

    /**
     * Sends only to coreTracker; no meldelioAnalytics event accompanies product information taps.
     */
    override fun trackSearch(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - product information",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "product information",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Uses the impression keys (global.impression, global.impressionname) rather than interaction
     * ones; trackVideo sends the same "credit component" label as an interaction.
     */
    override fun trackCategory(productId: String) {
        coreTracker.logEvent(
            "global impression - pdp - credit component",
            mapOf(
                "global.impression" to "1",
                "global.impressionname" to "credit component",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * The event name ends in "grade" while the interaction name is "about outlet", the same name
     * trackSearchResult sends under a shorter event name.
     */
    override fun trackBrand(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - about outlet - grade",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "about outlet",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * After the core event it also fires pdpReviewInteraction on meldelioAnalytics.
     */
    override fun trackLogin(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - ratings and reviews",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "ratings and reviews",
                "&&products" to ";$productId;;;;",
            ),
        )
        meldelioAnalytics.logEvents("pdpReviewInteraction")
    }

    /**
     * Sends only to coreTracker.
     */
    override fun trackLogout(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - wbis - click",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "wbis - click",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Builds one property map for coreTracker, sends it with a page name made from the category
     * path and id, then sends the AppsFlyer pdp view and finally the productTracker standard view.
     * Every optional property is added only when its source value is non-empty, so absent data
     * leaves keys out instead of sending empty strings. URLDecoder throws IllegalArgumentException
     * on a malformed percent sequence, and the first decode happens before any send, so such input
     * stops the whole method with nothing logged.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun trackProductView(
        productId: String,
        productDetail: ProductDetail,
        sourceType: Int,
        recommendationInfo: String,
        checkStoreType: String,
        adClickTracker: AnalyticsData?,
        adClickId: String?,
        isDisrupter: Boolean,
        findingMethod: String?,
        citrusClickId: String?,
        bannerClickId: String?,
        hasVideo: Boolean,
        pageDetailInfo: String?,
    ) {
        val _sourceType = // citrusAd id take priority
            if (adClickId.isNullOrEmpty()) sourceType else 24
        // The default sku id is reported below as productPages.sku, despite the local name.
        val productDepartment = productDetail.defaultSkuId
        // Uses the caller's sourceType, not _sourceType, so a source of 9 still counts here even
        // when an ad click id replaced it with 24.
        val isBarcodeSearch = (sourceType == 9)
        // Empty when there is no ad tracker or it has no keyword; the search block below is then
        // skipped.
        val searchTerm = adClickTracker?.keyword ?: ""
        // The looked-up method is only a fallback: an explicit findingMethod argument or a citrus
        // click id takes its place below.
        val _findingMethod = productTracker.findingMethod(_sourceType) ?: ""
        val deliveryHighlight = productDetail.deliveryHighlightType
        val propertyHashMap = HashMap<String, Any>()
        // Only whether a recommendations section exists in the layout matters; the section itself
        // is not read.
        val productRecommendation = productDetail.layout.firstOrNull {
            it.viewType == ViewType.RECOMMENDATIONS.value
        }
        val isRecommendationDisplayed = productRecommendation != null
        val virtualSofa = productDetail.layout.firstOrNull {
            it.viewType == ViewType.VIRTUAL_SOFA.value
        }

        val virtualLipstick = productDetail.layout.firstOrNull {
            it.viewType == ViewType.VIRTUAL_LIPSTICK.value
        }

        // Either virtual layout section, sofa or lipstick, sets feature.AR.
        val isVirtualProduct = virtualSofa != null || virtualLipstick != null

        // Example: 3 variants, 2 orderable, 10 reviews and rating 4.5 give
        // "event29=3|event30=2|event481=10|event482=4.5".
        var productParams =
            "event29=${productDetail.variantCount}|event30=${productDetail.availableToOrderCount}" +
                "|event481=${productDetail.numberOfReviews}|event482=${productDetail.averageRating}"

        // Static bundles add event94 here and in &&events below, keeping the per-product events
        // and the event list in step.
        if (productDetail.isStaticBundle)
            productParams = productParams.plus("|event94=1")

        // An out-of-stock default sku adds eVar62 after the main-product eVar11.
        val defaultVariant = if (productDetail.isDefaultSkuOutOfStock)
            "eVar11=main product|eVar62=out of stock"
        else
            "eVar11=main product"

        // Example: id "123" with the params above and an in-stock default sku gives
        // ";123;;;event29=3|...;eVar11=main product|eVar100=" followed by the evar100 value.
        propertyHashMap["&&products"] =
            ";$productId;;;$productParams;$defaultVariant|eVar100=${productDetail.evar100}"

        // The child category name arrives URL-encoded; it is decoded once and the same text is
        // written to both keys.
        if (productDetail.departmentChildCategoryName.isNotEmpty()) {
            val categoryName = URLDecoder.decode(
                productDetail.departmentChildCategoryName,
                Charsets.UTF_8.displayName()
            )
            propertyHashMap["page.childcategory"] = categoryName
            propertyHashMap["productPages.secondaryChild"] = categoryName
        }

        // Stock-check type is sent only when the caller passed a non-empty value.
        if (checkStoreType.isNotEmpty()) {
            propertyHashMap["productPages.stockCheckType"] = checkStoreType
        }

        // Lists every event whose value appears in productParams, plus prodView.
        propertyHashMap["&&events"] = if (productDetail.isStaticBundle)
            "event29,event30,event481,event482,prodView,event94"
        else
            "event29,event30,event481,event482,prodView"

        // Sets the finding reference from recommendationInfo; the next block always writes
        // productPages.findingMethod, so only the reference key from this branch is certain to
        // survive.
        if (!recommendationInfo.isNullOrEmpty()) {
            propertyHashMap["productPages.findingMethod"] = "Recommendations"
            propertyHashMap["productPages.findingReference"] = recommendationInfo
        }
        // A citrus click id wins the finding method; otherwise the explicit findingMethod argument
        // is used, falling back to the value looked up from _sourceType.
        if (!citrusClickId.isNullOrEmpty()) {
            propertyHashMap["productPages.findingMethod"] = "citrus ad"
            propertyHashMap["citrusAd.clickId"] = citrusClickId
            propertyHashMap["citrusAd.spClicked"] = "1"
        } else {
            propertyHashMap["productPages.findingMethod"] = findingMethod ?: _findingMethod
        }
        // The id, sku, price, view type, grid page, product-view flag and review count are always
        // sent; the keys guarded by isNotEmpty checks appear only when their values are present.
        propertyHashMap["productPages.productId"] = productId
        if (productDetail.variantCount.isNotEmpty()) {
            propertyHashMap["productPages.numberOfProductSkus"] = productDetail.variantCount
        }
        if (productDetail.availableToOrderCount.isNotEmpty()) {
            propertyHashMap["productPages.numberOfAvailableProductSkus"] =
                productDetail.availableToOrderCount
        }
        if (productDetail.availableDeliveries.isNotEmpty()) {
            propertyHashMap["productPages.deliveryOptions"] = productDetail.availableDeliveries
        }
        propertyHashMap["productPages.sku"] = productDepartment
        propertyHashMap["productPages.price"] = productDetail.defaultSkuNowPrice
        if (productDetail.promotionalMessage.isNotEmpty()) {
            propertyHashMap["productPages.promotions"] = productDetail.promotionalMessage
        }
        propertyHashMap["productPages.productViewType"] = "main product"
        propertyHashMap["productPages.gridPage"] = productDetail.lastCategoryName
        // Only retired products get a lifecycle value; other products omit the key.
        if (productDetail.isRetired) {
            propertyHashMap["productPages.productLifecycle"] = "retired product"
        }
        propertyHashMap["productPages.productView"] = "1"
        if (productDetail.brand.isNotEmpty()) {
            propertyHashMap["productPages.brand"] = productDetail.brand
        }
        if (productDetail.defaultColourName.isNotEmpty()) {
            propertyHashMap["productPages.colour"] = productDetail.defaultColourName
        }
        if (isRecommendationDisplayed) {
            propertyHashMap["productPages.recommendationsdisplayed"] = "1"
        }
        if (productDetail.averageRating.isNotEmpty()) {
            propertyHashMap["productPages.reviewsAverageRating"] = productDetail.averageRating
        }
        propertyHashMap["productPages.reviewsTotalNumber"] = productDetail.numberOfReviews

        if (isVirtualProduct) {
            propertyHashMap["feature.AR"] = "1"
        }
        // Runs only with a keyword from the ad tracker; search.barcodeSearch is then always "1"
        // and search.type takes its text from isBarcodeSearch.
        if (searchTerm.isNotEmpty()) {
            propertyHashMap["search.term"] = searchTerm
            propertyHashMap["search.type"] = if (!isBarcodeSearch)
                "barcode search"
            else
                "in-store mode barcode scanner"
            propertyHashMap["search.barcodeSearch"] = "1"
        }
        // Runs after the finding-method block, so a non-disrupter ad click sets findingMethod to
        // "citrus ad" and replaces any citrusAd.clickId written earlier with bannerClickId, or an
        // empty string when that is null. A disrupter click leaves findingMethod alone but still
        // replaces the click id.
        if (!adClickId.isNullOrEmpty()) {
            if (isDisrupter) {
                propertyHashMap["citrusAd.clickId"] = adClickId
                propertyHashMap["citrusAd.type"] = "disrupter block"
            } else {
                propertyHashMap["productPages.findingMethod"] = "citrus ad"
                propertyHashMap["citrusAd.clickId"] =
                    bannerClickId.orEmpty()
                propertyHashMap["citrusAd.type"] = "banner"
            }
        }
        // Joins delivery and video parts with "|", then appends pageDetailInfo with no separator;
        // delivery "nextDay", hasVideo true and info "x" give
        // "delivery=nextDay|flixmedia_component=pdpx".
        val pageDetails = StringBuilder()
        if (deliveryHighlight.isNotEmpty()) {
            pageDetails.append("delivery=".plus(deliveryHighlight))
        }
        if (hasVideo) {
            if (pageDetails.isNotEmpty())
                pageDetails.append("|")
            pageDetails.append("flixmedia_component=pdp")
        }
        if (!pageDetailInfo.isNullOrEmpty())
            pageDetails.append(pageDetailInfo)

        val pageDetail = pageDetails.toString()
        // The key is omitted when none of the three parts contributed text.
        if (pageDetail.isNotEmpty()) {
            propertyHashMap["pageInfo.pageDetail"] = pageDetail
        }
        propertyHashMap["productPages.promotionClassifications.group"] =
            productDetail.promotionClassification
        // The page name is "jl:" plus the decoded full category path, or "no product category"
        // when it is empty, plus ":" and the id; path "home:sofas" and id "123" give
        // "jl:home:sofas:123".
        coreTracker.logEventWithParams(
            "jl:${
                if (productDetail.fullCategoryPath.isEmpty()) {
                    "no product category"
                } else {
                    URLDecoder.decode(productDetail.fullCategoryPath, Charsets.UTF_8.displayName())
                }
            }:$productId",
            URLDecoder.decode(productDetail.departmentCategoryName, Charsets.UTF_8.displayName()),
            productDetail.productType,
            propertyHashMap
        )

        // AppsFlyer
        val productSku = productDetail.defaultSkuId
        // Category names are decoded again here because the AppsFlyer and productTracker calls
        // take their own copies, not the values in propertyHashMap.
        val productUrl = productDetail.canonicalPath
        val productType = productDetail.productType
        val productPrice = productDetail.defaultSkuNowPrice
        // The two department names are decoded and the last category name is passed as is. The
        // cast below throws ClassCastException if appsFlyerTracker.tracker is not the AppsFlyer
        // tracker type, which would skip the productTracker call.
        val excludedAffiliates = listOf(
            URLDecoder.decode(productDetail.departmentCategoryName, Charsets.UTF_8.displayName()),
            URLDecoder.decode(productDetail.departmentChildCategoryName, Charsets.UTF_8.displayName()),
            productDetail.lastCategoryName,
        )
        (appsFlyerTracker.tracker as AppsFlyerEventTracker)
            .trackPdpView(productType, excludedAffiliates)

        // The last category name fills both productCategory and categoryNonClickable.
        val sections = ProductCategorySections(
            siteSection = URLDecoder.decode(productDetail.departmentCategoryName, Charsets.UTF_8.displayName()),
            secondaryChild = URLDecoder.decode(productDetail.departmentChildCategoryName, Charsets.UTF_8.displayName()),
            productCategory = productDetail.lastCategoryName,
            categoryNonClickable = productDetail.lastCategoryName,
        )

        // Sends the default sku, the now price and the canonical path as the SEO url, so this view
        // is reported against the default sku, not a chosen variant.
        productTracker.trackStandardProductView(
            sku = productSku,
            productId = productId,
            price = productPrice,
            productCategorySections = sections,
            seoUrl = productUrl,
        )
    }

    /**
     * Reports one add-to-basket to AppsFlyer first, then coreTracker, then meldelioAnalytics. One
     * BasketTrackerModel feeds the first two, while the meldelioAnalytics payload is built
     * separately from the raw arguments and the current basketCache items.
     */
    @Suppress("ComplexCondition", "LongParameterList", "LongMethod", "CyclomaticComplexMethod")
    override fun trackBasketAdd(
        productId: String,
        productDetail: ProductDetail,
        basketCache: BasketCache,
        isOnSale: Boolean,
        departmentCode: String?,
        itemPrice: String,
        quantity: Int,
        services: List<ServiceModel>,
        promotionalMessage: String,
        size: String,
        color: String,
        hasVideo: Boolean,
        deliveryInformation: String,
        citrusClickId: String?,
        isSticky: Boolean,
    ) {
        // The price arrives as a display string and is parsed once for the main product.
        val parsedPrice = QuantityFormatter.PriceParser.parsePrice(itemPrice)
        // A null departmentCode becomes 0; a non-numeric one makes toLong throw
        // NumberFormatException before anything is sent.
        val deptCode = departmentCode?.toLong() ?: 0L
        // Each service gets the main product's quantity; a service with no optionalService gets an
        // empty sku and the parsed value of an empty price.
        val basketServices =
            services.map {
                BasketServicesTrackerModel(
                    quantity = quantity.toLong(),
                    sku = it.optionalService?.id.orEmpty(),
                    price =
                        QuantityFormatter.PriceParser.parsePrice(
                            it.optionalService?.price.orEmpty(),
                        ),
                )
            }
        // The parsed department code is the model id, while productId is passed through unchanged.
        val basketProduct =
            BasketTrackerModel(
                id = deptCode,
                productId = productId,
                price = parsedPrice,
                color = color,
                size = size,
                quantity = quantity.toLong(),
                services = basketServices,
            )

        (appsFlyerTracker.tracker as AppsFlyerEventTracker).trackAddToCart(basketProduct)

        // An empty click id counts the same as null, so no citrus keys are sent.
        val isCitrusAd = !citrusClickId.isNullOrEmpty()
        // Concatenates the product analytics, the services analytics, an optional eVar47 with the
        // promotion text, then "|" and evar100; a promotion "3 for 2" adds "|eVar47=3 for 2"
        // before "|" and evar100.
        val addedProduct = productTrackerHelper.buildBasketAnalytics(
            model = basketProduct,
            isBundle = false,
            isSaveForLater = false,
            isCitrusAd = isCitrusAd
        ) + productTrackerHelper.buildServicesAnalytics(
            services = basketProduct.services,
            isBundle = false
        ) + if (promotionalMessage.isEmpty()) {
            ""
        } else {
            "|eVar47=$promotionalMessage"
        } + "|${productDetail.evar100}"
        // Events 50 and 51 are always sent together; delivery and citrus keys are added only when
        // their inputs are non-empty.
        val params = hashMapOf(
            "basket.addToBasket" to "1",
            "&&events" to "event50,event51",
        ).apply {
            put("&&products", addedProduct)
            if (deliveryInformation.isNotEmpty()) {
                put("pageInfo.pageDetail", "delivery=$deliveryInformation")
            }
            if (isCitrusAd) {
                put("citrusAd.clickId", citrusClickId.orEmpty())
                put("citrusAd.spClicked", "1")
            }
            // Here evar100 is sent as the group and promotionClassification as the type;
            // trackProductView sends promotionClassification as the group.
            put("productPages.promotionClassifications.group", productDetail.evar100)
            put("productPages.promotionClassifications.type", productDetail.promotionClassification)
        }
        // Sticky adds change only the event name; the params are identical.
        if (isSticky) {
            coreTracker.logEvent("add to basket - sticky", params)
        } else {
            coreTracker.logEvent("add to basket", params)
        }

        // Meldelio payload: the added product plus the whole active basket, built from
        // basketCache.items as it stands at call time.
        val basketList = productAnalyticsModelMapper.mapBasketItems(basketCache.items)
        // Top-level payload for logAction; product and active_basket are added below.
        val product = hashMapOf<String, Any>("action" to "addtobasketsuccess", "type" to "standard")
        // itemPrice is sent as the raw string and sku is the raw departmentCode, empty when null,
        // rather than the parsed Long. qty is an Int at the top level but a String in each service
        // entry.
        val pp = hashMapOf<String, Any>("itemPrice" to itemPrice, "productId" to productId).apply {
            put("qty", quantity)
            put("sku", departmentCode.orEmpty())
            val list = ArrayList<HashMap<String, Any>>(services.size)
            for (service in services) {
                val map = HashMap<String, Any>()
                map["itemPrice"] = service.optionalService?.price.orEmpty()
                map["sku"] = service.optionalService?.id.orEmpty()
                map["productId"] = service.productId
                map["qty"] = quantity.toString()
                list.add(map)
            }
            put("services", list)
        }
        product["product"] = pp

        // Edits the maps returned by mapBasketItems in place before they are attached; a missing
        // sku becomes the text "null" because toString is called on a nullable value.
        for (item in basketList) {
            val services = item["services"]
            if (services != null &&
                services is ArrayList<*> &&
                services is ArrayList<*>
            ) {
                // Each service's productId is set from its sku
                for (service in services as ArrayList<HashMap<String, Any>>) {
                    service["productId"] = service["sku"].toString()
                }
            }
        }
        // The basket is attached after the loop, so it carries the rewritten service productIds.
        product["active_basket"] = basketList

        // logAction sends the structured payload, then logEvents fires both add-to-basket
        // counters.
        meldelioAnalytics.logAction("Add to Cart", product)
        meldelioAnalytics.logEvents("pdpAddToBasket", "customTotalAddToBasket")
    }

    /**
     * Maps the product type to a redirect label: "m2mRollerBlind" gives "m2m product",
     * "staticBundle" gives "bundle product", and any unlisted type, including an empty one, gives
     * "standard product".
     */
    override fun trackPromotion(productId: String, productType: String) {
        coreTracker.logEventWithParams(
            "jl:redirect view",
            "product redirect",
            "page overlay",
            mapOf(
                "&&products" to ";$productId;;;event86=1;",
                "pageInfo.redirectType" to
                    when (productType) {
                        "asafShape" -> "asaf product"
                        "m2mRollerBlind" -> "m2m product"
                        "m2m" -> "m2m product"
                        "asaf" -> "asaf product"
                        "compositeBundle" -> "bundle product"
                        "staticBundle" -> "bundle product"
                        else -> "standard product"
                    },
            ),
        )
    }

    /**
     * Sends only to coreTracker under the quantity picker event.
     */
    override fun trackWishlist(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - quantity picker modal",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "quantity picker modal",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker under the size guide event.
     */
    override fun trackFilter(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - size guide",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "size guide",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Despite its name, this only fires the Meldelio add-to-wishlist event.
     */
    override fun clearSession() {
        meldelioAnalytics.logEvents("customPDPAddToWishlist")
    }

    /**
     * Reports the add-to-wishlist action to coreTracker; the matching meldelioAnalytics event is
     * fired separately by clearSession.
     */
    override fun trackSelection(
        productId: String,
        skuId: String,
        citrusClickId: String?,
    ) {
        // Example: no click id gives campaign "pdp", so id "123" and sku "456" give
        // ";123;;;;eVar86=pdp|eVar25=456".
        val campaign = if (citrusClickId.isNullOrEmpty()) "pdp" else "citrus ad"
        val params = mutableMapOf(
            "global.interaction" to "1",
            "wishlist.add" to "1",
            "global.interactionname" to "add to wishlist",
            "&&products" to ";$productId;;;;eVar86=$campaign|eVar25=$skuId",
        )

        // The null-or-empty check just above is what lets the !! below pass.
        if (citrusClickId.isNullOrEmpty().not()) {
            params["citrusAd.clickId"] = citrusClickId!!
            params["citrusAd.spClicked"] = "1"
        }

        coreTracker.logEvent("add to wishlist", params)
    }

    /**
     * Sends only to coreTracker under the how-to-use event.
     */
    override fun trackShare(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - how to use",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "how to use",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Reports the share tap; trackDeeplink reports the completed share.
     */
    override fun trackSortOrder(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - share - click",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "share - click",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    override fun trackStoreLocator(productId: String, skuId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - flixmedia component",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "flixmedia component",
                "&&products" to ";$productId;;;;eVar25=$skuId",
            ),
        )
        // Pairs the flixmedia interaction with an Meldelio event. The sku goes in eVar25 as in
        // trackEvent.
        meldelioAnalytics.logEvents("flixMediaInteraction")
    }

    /**
     * Adds share.product alongside the interaction keys, the only plain interaction here with an
     * extra flag.
     */
    override fun trackDeeplink(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - share - complete",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "share - complete",
                "share.product" to "1",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker under the energy rating event.
     */
    override fun trackError(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - energy rating - component",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "energy rating - component",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker when the social proof banner is closed.
     */
    override fun trackTab(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - social proof banner closed",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "social proof banner closed",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * The interaction name "ratings and reviews" matches trackLogin, so only the event name tells
     * the highlighted version apart.
     */
    override fun trackBanner(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - highlighted ratings and reviews",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "ratings and reviews",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker under the product specification event.
     */
    override fun trackCheckout(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - product specification",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "product specification",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Also fires customPDPDeliveryCell on meldelioAnalytics after the core event.
     */
    override fun trackReview(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - delivery information",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "delivery information",
                "&&products" to ";$productId;;;;",
            ),
        )
        meldelioAnalytics.logEvents("customPDPDeliveryCell")
    }

    /**
     * Sends only to coreTracker under the brand information event.
     */
    override fun trackSubscription(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - brand information",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "brand information",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker under the returns event.
     */
    override fun trackOffer(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - returns",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "returns",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Sends only to coreTracker under the trade-in event.
     */
    override fun trackNotification(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - trade in get started",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "trade in get started",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Also fires customCheckInStoreStock on meldelioAnalytics after the core event.
     */
    override fun trackGallery(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - check store stock",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "check store stock",
                "&&products" to ";$productId;;;;",
            ),
        )
        meldelioAnalytics.logEvents("customCheckInStoreStock")
    }

    /**
     * Same "credit component" label as trackCategory, but sent as an interaction instead of an
     * impression.
     */
    override fun trackVideo(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - credit component",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "credit component",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Shares the "about outlet" interaction name with trackBrand under a different event name.
     */
    override fun trackSearchResult(productId: String) {
        coreTracker.logEvent(
            "global interaction - pdp - about outlet",
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "about outlet",
                "&&products" to ";$productId;;;;",
            ),
        )
    }

    /**
     * Takes no product id, so &&products carries the fixed text "ratings and reviews";
     * Double.toString gives "4.0" for a rating of 4 and "4.5" for 4.5.
     */
    override fun trackRating(averageRating: Double, totalReviews: Int) {
        coreTracker.logEvent(
            "global impression - pdp - highlighted ratings and reviews",
            mapOf(
                "global.impression" to "1",
                "productPages.reviewsAverageRating" to averageRating.toString(),
                "productPages.reviewsTotalNumber" to totalReviews.toString(),
                "&&products" to "ratings and reviews",
                "pageinfo.pagedetail" to "|highlightedreview=false",
            ),
        )
    }

    /**
     * Same values as trackRating plus the product id, an impression name and
     * highlightedreviewsmall=true in the page detail.
     */
    override fun trackPrice(averageRating: Double, productId: String, totalReviews: Int) {
        coreTracker.logEvent(
            "global impression - pdp - highlighted ratings and reviews small",
            mapOf(
                "global.impression" to "1",
                "productPages.reviewsAverageRating" to averageRating.toString(),
                "productPages.reviewsTotalNumber" to totalReviews.toString(),
                "global.impressionname" to "ratings and reviews",
                "&&products" to ";$productId;;;;",
                "pageinfo.pagedetail" to "|highlightedreviewsmall=true",
            ),
        )
    }
}
