/*
 * Builds listing-page data from a search result, stores it through a refinements helper, and
 * returns the cache id with several brand flags as an ApiResult. All work runs on the IO
 * dispatcher inside one try block. Any failure other than cancellation is logged and mapped to an
 * ErrorResult: IOException, HttpException and all other errors each get their own ErrorResponse.
 */
package com.renlelio.android.search.domain.use_case

import android.text.TextUtils
import app.account2.ErrorResponse
import app.brand.helpers.BrandHelperBundle
import app.dispatcher.DispatcherProvider
import app.dispatcher.DispatcherProviderImpl
import logging.AppLogger
import app.network.result.ApiResult
import app.search.model.OpenPlpFromSearchData
import app.search.model.SearchProducts
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.network.SortBy
import java.io.IOException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cache the search metadata to be used by the PLP
 */
class SaveDataForPlpUseCase(
    dispatcherContract: DispatcherProviderImpl,
    saveDataRepository: BrandHelperBundle
) {
    private val dispatcher: DispatcherProvider = dispatcherContract
    private val saveDataRepository = saveDataRepository

    suspend operator fun invoke(
        searchProducts: SearchProducts,
        categoryId: String,
        searchTypeForAnalytics: String,
        keyword: String,
        displayName: String,
        facetId: String?
    ): ApiResult<OpenPlpFromSearchData> {
        // The try/catch is the block's value, so either the SuccessResult or an ErrorResult built
        // in the catch becomes the method's return value.
        return withContext(dispatcher.ioDispatcher) {
            return@withContext try {
                // Both helpers are read once from the bundle and are used only for the flags
                // computed after the cache write.
                val ownBrandHelper = saveDataRepository.ownBrandHelper
                val chanelBrandHelper = saveDataRepository.chanelBrandHelper

                // Inside this block the receiver is searchProducts.productResults, so names not
                // declared here, such as crumbs, products or requestParam, are read from it.
                // TextUtils.isEmpty counts both null and "" as empty: an empty correctedSearchTerm
                // keeps searchTypeForAnalytics, while any non-empty one such as "shoes" replaces
                // it with the fixed corrected label.
                with(searchProducts.productResults) {
                    // Set the search type for analytics to be pushed to the PLP
                    val searchTypeAnalytics =
                        if (TextUtils.isEmpty(correctedSearchTerm)) searchTypeForAnalytics
                        else "typed search - search corrected"

                    // PLP page type code: 102 without a category, 101 with one
                    val pageType = if (TextUtils.isEmpty(categoryId)) 102
                    else 101
                    // The banner type depends only on the keyword. In the call below, a null
                    // facetId is passed as an empty string. Only the first citrus ad is passed, or
                    // null if there are none. A null products list is treated as empty when
                    // campaign names are collected.
                    val diorBannerType = saveDataRepository.diorBannerHelper.getDiorBannerType(
                        keywordVal = keyword
                    )
                    // Create a refinements object and save to cache
                    // The PLP (and any refinements screen) use this object
                    val refinementsData =
                        saveDataRepository.refinementsDataHelper.createRefinementsDataAndPutInCache(
                            keyword,
                            displayName,
                            SortBy.DEFAULT,
                            pageType,
                            categoryId,
                            facetId.orEmpty(),
                            baseFacetId,
                            crumbs,
                            diorBannerType,
                            pageInfoDetail = "", // Ignore these important messages
                            products = products,
                            facets = facetMap,
                            totalProducts = totalProducts,
                            totalPages = pagesAvailable,
                            correctedSearchTerm = correctedSearchTerm,
                            alternativeSuggestion = alternativeSuggestion,
                            searchType = searchTypeAnalytics,
                            ownBrandBannerData = ownBrandBanner,
                            arBannerData = arBanner,
                            citrusAD = searchProducts.adTech?.citrusAds?.firstOrNull(),
                            shownCampaigns = saveDataRepository.citrusAdUtils.collectDisrupterCampaignNames(
                                products.orEmpty()
                            ),
                            suggestedFilters = suggestedFilters.orEmpty(),
                            valriNoBannerData = valriNoBanner,
                            christmasBanner = christmasBanner,
                            memberWeekBanner = membersWeekBanner
                        )

                    // All five flags are read from the same requestParam after the cache write.
                    // They are passed under different names: isSuggestedFilter feeds
                    // isChanelSunglasses, isChanelSunglassesSaleFilter feeds isChanelN1,
                    // isOwnBrandTracked feeds isHouseBrand and isOwnBrandFlagged feeds
                    // isEntryAnyDayBrand.
                    val isSuggestedFilter = chanelBrandHelper.hasConsent(requestParam)
                    val isChanelSunglassesSaleFilter = chanelBrandHelper.isOptedOut(requestParam)
                    val isAnyDayBrand =
                        saveDataRepository.anyDayBrandHelper.isEnabled(requestParam)
                    val isOwnBrandTracked = ownBrandHelper.isOwnBrandTracked(requestParam)
                    val isOwnBrandFlagged = ownBrandHelper.isOwnBrandFlagged(requestParam)

                    // Only the cache id of the refinements data is returned, so the receiver must
                    // look the full data up in the cache by that id.
                    return@withContext ApiResult.SuccessResult(
                        OpenPlpFromSearchData(
                            idInCache = refinementsData.idInCache,
                            isChanelSunglasses = isSuggestedFilter,
                            isChanelN1 = isChanelSunglassesSaleFilter,
                            isAnyDayBrand = isAnyDayBrand,
                            isHouseBrand = isOwnBrandTracked,
                            isEntryAnyDayBrand = isOwnBrandFlagged
                        )
                    )
                }
            } catch (t: Throwable) {
                // Because Throwable is caught, coroutine cancellation would otherwise be turned
                // into an ErrorResult; rethrowing it lets cancellation propagate normally.
                if (t is CancellationException) throw t
                AppLogger.logger.logError(t)
                return@withContext when (t) {
                    is IOException -> {
                        ApiResult.ErrorResult(ApiException(ErrorResponse("Api error on request"), t))
                    }
                    is HttpException -> {
                        // The error body can be consumed only once, so it is read into one string
                        // and reused for both errorCode and errorMessage; it is null when there is
                        // no response or body.
                        val errorBody = t.response()?.errorBody()?.string()
                        ApiResult.ErrorResult(
                            ApiException(
                                ErrorResponse(
                                    statusCode = t.code().toString(), errorCode = errorBody,
                                    errorMessage = errorBody
                                ), t
                            )
                        )
                    }
                    else -> {
                        // Any other failure gets a default ErrorResponse, but the original
                        // throwable is kept as the cause.
                        ApiResult.ErrorResult(ApiException(ErrorResponse(), t))
                    }
                }
            }
        }
    }
}
