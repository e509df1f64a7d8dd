/*
 * Runs keyword and category product searches through the search API and turns each response into a
 * list of PLP products plus page-level metadata. Both search methods share one path: call the API,
 * convert the response with toSearchResult, and return a PlpResult, with any failure other than
 * cancellation returned as an error. Alongside the return value, the result for a page key is
 * pushed to a shared flow held in flowsByPage: metadata on success, the exception on failure. A
 * caller must call observeCategoryResults for a key before the search finishes to receive that
 * push. The paging-source entry points wrap the same searches and convert their results to
 * ProductsResult.
 */
package com.renlelio.android.plp_new.data.repository

import app.plp.ApiResult
import app.plp.ApiResult.Error as ApiError
import app.plp.ApiResult.Success as ApiSuccess
import app.plp.PlpAnalyticsData
import app.plp.PlpMetadata
import app.plp.PlpResult
import app.plp.PlpResult.Error as PlpError
import app.plp.PlpResult.Success as PlpSuccess
import app.preferences.ArSettingsPreferences
import app.products.model.ArCompatibility
import app.products.model.ColorSwatch
import app.products.model.CustomerNotifiableEvents
import app.products.model.DisplayingPrice
import app.products.model.FennoTia
import app.products.model.PlpProduct
import app.support2.ImageUrlBuilder
import app.util2.withHttpsScheme
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.plp_new.data.network.dto.ProductDto
import com.renlelio.android.plp_new.data.network.dto.SearchDto
import com.renlelio.android.product_common.models.toBrand
import com.renlelio.android.sharedui.product.domain.model.ArButtonPosition
import com.renlelio.android.sharedui.product.domain.model.ButtonType
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem
import com.renlelio.android.ui.views.composables.media_carousel.MediaItemType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import results.ProductsResult
import search.api.SearchApi
import java.util.Locale

/**
 * Holds the search client, the AR settings read while mapping each product, and the builder that
 * produces image URLs.
 */
class SearchRepositoryImpl(
    private val searchService: SearchApi,
    private val arPreferencesManager: ArSettingsPreferences,
    private val urlProvider: ImageUrlBuilder
) : SearchRepository {

    /**
     * Maps each page key to the flow that receives that page's metadata or error. Entries are only
     * created by observeCategoryResults, so a search on an unobserved key emits nothing.
     */
    private val flowsByPage = mutableMapOf<Int, MutableSharedFlow<ApiResult>>()
    /**
     * Searches by keyword with no filter or site filter and with excluded items included; pageKey
     * does not change the request and only picks which observer hears the result.
     */
    override suspend fun searchByKeyword(
        keyword: String,
        page: Int,
        count: Int,
        sort: String,
        refinements: String,
        pageKey: Int
    ): PlpResult {
        return try {
            val searchResult = searchService.searchByKeyword(
                keyword = keyword,
                page = page,
                count = count,
                filter = null,
                sort = sort,
                refinements = refinements,
                siteFilter = null,
                includeExcluded = true,
                appVersion = "app_plp_treatment",
                appId = "YOUR_APP_ID"
            )
            searchResult.toSearchResult(pageKey)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops as normal; without this, the
            // Throwable branch would swallow it and report it as a search error.
            throw cancellation
        } catch (throwable: Throwable) {
            // The observer for this key gets the same failure as the returned PlpError.
            flowsByPage[pageKey]?.tryEmit(ApiError(throwable))
            PlpError(throwable)
        }
    }

    /**
     * Same flow as searchByKeyword, but the request is keyed by category id and takes no site
     * filter.
     */
    override suspend fun searchByCategoryId(
        categoryId: String,
        page: Int,
        count: Int,
        sort: String,
        refinements: String,
        pageKey: Int
    ): PlpResult {
        return try {
            val searchResult = searchService.searchByCategoryId(
                categoryId = categoryId,
                page = page,
                count = count,
                filter = null,
                sort = sort,
                refinements = refinements,
                includeExcluded = true,
                appVersion = "app_plp_treatment",
                appId = "YOUR_APP_ID"
            )
            searchResult.toSearchResult(pageKey)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            flowsByPage[pageKey]?.tryEmit(ApiError(throwable))
            PlpError(throwable)
        }
    }

    override fun observeCategoryResults(page: Int): SharedFlow<ApiResult> {
        // With no replay and one extra buffer slot, an emission made while nothing is collecting
        // is lost, and a second emission made before a slow collector takes the first is dropped
        // by tryEmit.
        return flowsByPage.getOrPut(page) { MutableSharedFlow(extraBufferCapacity = 1) }.asSharedFlow()
    }

    /** The paging source's keyword page: the search with no sort, its facet id as refinements. */
    override suspend fun getPlpForSearchTerm(
        term: String,
        page: Int,
        hits: Int,
        facetId: String,
        sdid: String,
        storeId: Int,
    ): ProductsResult = searchByKeyword(term, page, hits, "", facetId, storeId).toProductsResult()

    /** The paging source's category page, as [getPlpForSearchTerm] for a category id. */
    override suspend fun getPlpForCategory(
        categoryId: String,
        page: Int,
        hits: Int,
        facetId: String,
        sdid: String,
        storeId: Int,
    ): ProductsResult = searchByCategoryId(categoryId, page, hits, "", facetId, storeId).toProductsResult()

    /**
     * Keeps the page count on success and the exception on failure.
     */
    private fun PlpResult.toProductsResult(): ProductsResult = when (this) {
        is PlpSuccess -> ProductsResult.PlpSuccess(data, numberOfPages)
        is PlpError -> ProductsResult.Error(exception)
    }

    /**
     * Maps every product in the response, then builds analytics metadata from the crumbs, sends it
     * to the key's observer, and returns the products with the page count.
     */
    fun SearchDto.toSearchResult(pageKey: Int): PlpSuccess {
        val productsList = productResults.products.map { product: ProductDto ->

            // Calculate AR lipstick compatibility
            val arLipstickSettings = arPreferencesManager.arLipstickSettings
            // The AR settings are read again for each product, so a change during mapping can give
            // different products different flags.
            val isLipstickModelEnabledForArExperience = arLipstickSettings.enabled
            val excludedBrands = arLipstickSettings.excludedBrands

            // The product-type match ignores case, so "Lipsticks" qualifies, but the brand is only
            // lowercased on the product side and is matched exactly against the excluded list.
            val isLipstickItem = product.dynamicAttributes?.beautyProductType?.lowercase() == "lipsticks"
            val brand = product.brand.lowercase()
            // Form factor check: has color swatches AND elmeLia is not false
            val isFormFactorValid = product.colorSwatches.isNotEmpty() && (product.elmeLia != false)

            // Example: settings enabled, brand "acme" not excluded, type "lipsticks", two swatches
            // and elmeLia null gives true; elmeLia false or no swatches gives false.
            val isEligible = isLipstickModelEnabledForArExperience &&
                !excludedBrands.contains(brand) &&
                isLipstickItem &&
                isFormFactorValid

            // Calculate AR View In Room compatibility
            val arViewInRoomSettings = arPreferencesManager.arViewInRoomSettings
            // Only the value "yes", in any case, counts as server approval; null or any other text
            // disables view in room.
            val isViewInRoomServerFlagEnabled =
                product.dynamicAttributes?.isViewInRoomAvailable?.lowercase() == "yes"
            val isViewInRoomValid = isViewInRoomServerFlagEnabled && arViewInRoomSettings.enabled

            PlpProduct(
                id = product.productId,
                title = product.title,
                imagesList = buildList {
                    // Forming image url
                    add(MediaItem(MediaItemType.IMAGE, urlProvider.buildAltText(product.image), null))
                    // The main image comes first, followed by each alternative in order, all
                    // passed through the same URL builder.
                    addAll(
                        product.alternativeImageUrls.map {
                            MediaItem(
                                MediaItemType.IMAGE,
                                urlProvider.buildAltText(it),
                                null
                            )
                        }
                    )
                },
                brand = product.brand.toBrand(),
                fennoTia = product.energy?.let {
                    // The legacy flag selects which label table is searched. An unmatched value
                    // gives a null rating, but FennoTia is still built.
                    val rating: Rating? = if (it.getRating()?.legacy == true) {
                        // Matches the rating value against the legacy table when the rating is
                        // flagged legacy.
                        LegacyRatingValue.entries.find { entity ->
                            entity.value == it.getRating()?.value
                        }
                    } else {
                        // Used when the flag is false or the rating itself is missing, in which
                        // case the value is null and the lookup finds no entry unless a table
                        // value is null.
                        RatingValue.entries.find { entity ->
                            entity.value == it.getRating()?.value
                        }
                    }
                    FennoTia(
                        productId = product.productId,
                        rating = rating,
                        energyLabel = it.getLabel(),
                        energyInformationSheet = it.getInformationSheet(),
                        energyBuyingGuideUrl = it.getBuyingGuideURL(),
                        ratingAccessibility = it.getRatingAccessibility(),
                    )
                },
                averageRating = product.averageRating,
                reviewsCount = product.reviews,
                colorSwatches = product.colorSwatches.map {
                    ColorSwatch(
                        colorSwatchUrl = it.getColorSwatchUrl().withHttpsScheme(),
                        isAvailable = it.isAvailable()
                    )
                },
                customerNotifiableEvents = product.customerNotifiableEvents?.let {
                    CustomerNotifiableEvents(
                        backInStock = it.getBackInStock(),
                        newlyInStock = it.getNewlyInStock(),
                        onPreorderLaunch = it.getOnPreorderLaunch(),
                        onRelease = it.getOnRelease()
                    )
                },
                calraTorMessage = product.calraTorMessage,
                isSponsored = product.isSponsoredProduct,
                promotionalMessages = product.promotionalMessages,
                nonPromotionalMessage = product.nonPromoMessage,
                availableToOrderMessage = product.productAvailability?.futureAvailability?.getAvailableToOrderFromMessage()
                    ?: "",
                streetDateMessage = product.productAvailability?.preOrder?.streetDateMessage ?: "",
                isOutOfStock = product.outOfStock,
                buttonType =
                    product.primaryButton.takeIf {
                        // The primary button text must equal a known type exactly;
                        // "ADD_TO_BASKET"-style matches map to that button, then notify-me is
                        // tried, and anything else, including null, hides the button.
                        it == ButtonType.ADD_TO_BASKET.type
                    }?.let {
                        ButtonType.ADD_TO_BASKET
                    }
                        ?: product.primaryButton.takeIf {
                            it == ButtonType.NOTIFY_ME.type
                        }?.let {
                            ButtonType.NOTIFY_ME
                        }
                        ?: ButtonType.HIDE,
                displayingPrice = DisplayingPrice(
                    nowPrice = product.displayingPrice.getNowPrice(),
                    nowPriceAccessibility = product.displayingPrice.getNowPriceAccessibility(),
                    historicPrice = product.displayingPrice.getHistoricPrice(),
                    historicPriceAccessibility = product.displayingPrice.getHistoricPriceAccessibility(),
                    isReduced = product.displayingPrice.isReduced()
                ),
                selectedSkuId = product.colorSwatches.getOrNull(product.colorSwatchSelected)?.getSkuId()
                    ?: product.code
                    ?: "",
                disablePromoColours = product.brand.toBrand().isAnyDior,
                arCompatibility = ArCompatibility(
                    arLipstickEnabled = isEligible,
                    arSeeInRoomEnabled = isViewInRoomValid,
                    lipstickExcludedBrands = arPreferencesManager.arLipstickSettings.excludedBrands,
                    arButtonPosition = ArButtonPosition.BOTTOM,
                ),
                isElmeLia = product.elmeLia ?: false

            )
        }
        // A suggestion with no term becomes an empty string, so the list keeps one entry per
        // suggestion.
        val alternativeSearches
                = productResults.alternativeSuggestions?.map { it.getSearchTerm() ?: "" } ?: listOf()
        val correctedSearchTerm = productResults.correctedSearchTerm ?: ""
        // The second crumb names the secondary category; with fewer than two crumbs it is empty.
        val l2Category = productResults.crumbs.getOrNull(1)?.getDisplayName()?.lowercase(Locale.getDefault()) ?: ""
        // Picks the last crumb whose clickable text is "false" in any case, or an empty string if
        // none is.
        val l4Category = productResults.crumbs
            .findLast { it.getClickable().lowercase() == "false" }?.getDisplayName()?.lowercase(Locale.getDefault()) ?: ""
        val l1Category = productResults.crumbs.firstOrNull()?.getDisplayName()?.lowercase(Locale.getDefault()) ?: ""
        val l5Category = productResults.crumbs.lastOrNull()?.getDisplayName()?.lowercase(Locale.getDefault()) ?: ""
        // Example: crumbs Beauty, Makeup, Lipsticks give "jl:beauty:lipsticks:grid"; a single
        // crumb Beauty gives "jl:beauty:grid"; no crumbs gives "jl::grid".
        val analyticsNavigation = if (l1Category == l5Category) {
            "jl:$l1Category:grid"
        } else {
            "jl:$l1Category:$l5Category:grid"
        }
        // Appends every crumb's display name after "sf", so crumbs Beauty, Makeup become
        // "sf|Beauty|Makeup", lowercased when stored.
        var leftNavCategory = "sf"
        productResults.crumbs.forEach { leftNavCategory = "$leftNavCategory|${it.getDisplayName()}" }

        val plpAnalyticsData = PlpAnalyticsData(
            secondaryChild = l2Category,
            categoryNonClickable = l4Category,
            siteSection = l1Category,
            gridPage = l5Category,
            pageName = analyticsNavigation,
            navigation = leftNavCategory.lowercase(Locale.getDefault())
        )
        val plpAnalyticsPayload = PlpMetadata(
            totalResults = productResults.results,
            numberOfPages = productResults.pagesAvailable,
            alternativeSuggestions = alternativeSearches,
            correctedSearchTerm = correctedSearchTerm,
            analyticsData = plpAnalyticsData
        )
        // Only this emission carries the totals, suggestions and analytics; the returned value
        // holds just the products and page count.
        flowsByPage[pageKey]?.tryEmit(ApiSuccess(plpAnalyticsPayload))
        return PlpSuccess(
            data = ArrayList(productsList),
            numberOfPages = productResults.pagesAvailable
        )
    }
}
