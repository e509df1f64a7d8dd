/*
 * Turns search backend responses into the app's search models for keyword search, category browse,
 * typeahead suggestions and trending searches. The two listing calls fetch a page of 24 products,
 * map it through toSearchProducts, then pass the result to addCalraTor to attach social-proof
 * data. Each of the five suspend calls catches its own failures: it rethrows cancellation, logs
 * everything else, and returns an ApiResult error that wraps an ApiException. toSearchProducts
 * copies the DTO and then fills derived fields in a fixed order, because the Dior banner checks
 * read the request parameter, title and facet map set earlier. Suggestion mapping reads an
 * experiment flag to decide which suggestion groups are merged into one short list.
 */
package com.renlelio.android.search.data.service

import android.webkit.URLUtil
import app.account2.ErrorResponse
import app.core.tracking.DiorTitleMatcher
import app.dior.DiorTitleFilter
import logging.AppLogger
import app.network.result.ApiResult
import app.preferences.AppPreferences
import app.search.model.AlternativeSuggestion2
import app.search.model.CitrusAds2
import app.search.model.InfoHeader2
import app.search.model.InfoHeaderLocation2
import app.search.model.Message2
import app.search.model.PageInfo2
import app.search.model.PageInformation2
import app.search.model.Product2
import app.search.model.ProductResults2
import app.search.model.ProductCalraTor
import app.search.model.SearchListItem
import app.search.model.SearchProducts
import app.search.model.SearchSuggestion
import app.search.model.SearchSuggestions
import app.search.model.ObsaNia
import app.search2.SearchApi
import app.calrator.applyCalraTor
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.core.network.ApiException
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.model.NewSuggestion
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.search.data.remote.dto.ProductCalraTorDTO
import com.renlelio.android.search.data.remote.dto.SearchProductsResponseDTO
import com.renlelio.android.search.data.remote.dto.SearchSuggestionResponseDTO
import experiment.flags.SuggestedSearchesWithDepartmentExperiment
import java.io.IOException
import java.net.URL
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state of its own. The api serves every network call, the preferences supply the
 * search config version, the title matcher picks the Dior banner type, and the experiment flag
 * changes how suggestions are merged.
 */
class SearchService(
    val api: SearchApi,
    val appPreferencesManager: AppPreferences,
    diorBannerHelper: DiorTitleFilter,
    val suggestedSearchesWithDepartmentExperiment: SuggestedSearchesWithDepartmentExperiment,
) {
    /**
     * Stored under the matcher type. toSearchProducts calls only hasDefaultBanner and
     * hasBackstageBanner on it.
     */
    val diorBannerHelper: DiorTitleMatcher = diorBannerHelper

    /**
     * Keeps only the product id and the message texts of each social-proof entry and keeps the
     * entries in their order. An empty DTO list gives an empty list.
     */
    fun toProductCalraTor(dto: ProductCalraTorDTO) = ProductCalraTor(
        socialProofs = dto.socialProofs.map { it ->
            ObsaNia(
                product = it.product.run { Product2(id = id) },
                messages = it.messages.map { Message2(message = it.message) },
            )
        },
    )

    /**
     * Asks for social proof for the products on the current page and returns the same
     * SearchProducts instance that was passed in, because the result of applyCalraTor is ignored.
     * It throws only on cancellation. Any other failure becomes an ErrorResult, so callers can
     * fall back to the listing without social proof.
     */
    suspend fun addCalraTor(
        SearchProducts: SearchProducts,
    ): ApiResult<SearchProducts> {
        // add social proof data to product
        try {
            // Product ids are joined with commas, so products with ids 12 and 34 are sent as
            // "12,34". The other two arguments are fixed strings.
            val productCalraTorDTO = api.getProductCalraTor(
                SearchProducts.productResults.products?.joinToString(",") {
                    it.productId
                } ?: "",
                "app_plp_treatment",
                "YOUR_SOCIAL_PROOF_API_KEY",
            )
            // The DTO is reduced to ids and messages before anything is applied to the listing.
            val productCalraTor = toProductCalraTor(productCalraTorDTO)
            SearchProducts.applyCalraTor(productCalraTor)
            return ApiResult.SuccessResult(SearchProducts)
        } catch (throwable: Throwable) {
            // Rethrowing cancellation first lets the coroutine's cancellation propagate. Without
            // it, a cancelled request would be logged and turned into an ordinary error result.
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.logError(throwable)
            // HTTP failures keep their status code and raw error body, IO failures get a fixed
            // message, and any other throwable gets an empty ErrorResponse. In every case the
            // original throwable is kept as the cause.
            return when (throwable) {
                is HttpException -> {
                    // The body is read once into a local and reused for both fields, because an
                    // OkHttp ResponseBody can be consumed only once.
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = throwable.code().run { toString() },
                                errorCode = errorBody,
                                errorMessage = errorBody,
                            ),
                            throwable,
                        ),
                    )
                }

                is IOException -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            errorMessage = "Api error on request",
                        ),
                        throwable,
                    ),
                )

                else -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(),
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * Browses one category page. The page size is fixed at 24, and the config version falls back
     * to an empty string when no value is stored.
     */
    suspend fun getProductsByCategoryId(
        categoryId: String,
        page: Int,
        sortBy: SortBy,
    ): ApiResult<SearchProducts> {
        return try {
            // SortBy.DEFAULT is sent as null. Every other choice sends its own parameter string.
            val sort = if (sortBy == SortBy.DEFAULT) null else sortBy.parameter
            val version = appPreferencesManager.searchConfigVersion ?: ""
            val searchProductsDto = api.browseProducts(categoryId, page, 24, sort, version)
            // The category id is passed in as the id, so it becomes requestParam, which the Dior
            // banner checks in toSearchProducts compare against.
            val searchProducts = toSearchProducts(searchProductsDto, categoryId, sortBy)

            // add social proof data to product
            val calraTorResult = addCalraTor(searchProducts)
            // addCalraTor never throws. If its result carries no data, the listing built above
            // is still returned, so a social-proof failure never fails the page.
            ApiResult.SuccessResult(calraTorResult.data ?: searchProducts)
        } catch (throwable: Throwable) {
            // This has the same cancellation and error mapping as addCalraTor, but here it covers
            // failures of the browse call and of the mapping.
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.logError(throwable)
            return when (throwable) {
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = throwable.code().run { toString() },
                                errorCode = errorBody,
                                errorMessage = errorBody,
                            ),
                            throwable,
                        ),
                    )
                }

                is IOException -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            errorMessage = "Api error on request",
                        ),
                        throwable,
                    ),
                )

                else -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(),
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * Runs a keyword search with the same flow as category browse. It also forwards crumbTrail and
     * a flag derived from the caller's filtering and search permissions.
     */
    suspend fun getProductsByKeyword(
        keyword: String,
        page: Int,
        sortBy: SortBy,
        crumbTrail: String,
        allowFiltering: Boolean,
        allowSearch: Boolean,
    ): ApiResult<SearchProducts> {
        return try {
            val sort = if (sortBy == SortBy.DEFAULT) null else sortBy.parameter
            val version = appPreferencesManager.searchConfigVersion ?: ""
            // The last argument is false when either allowFiltering or allowSearch is true, and
            // null only when both are false. For example, (true, false) sends false and (false,
            // false) sends null.
            val searchProductsDto = api.searchProducts(
                keyword,
                page,
                24,
                sort,
                crumbTrail,
                version,
                if (allowFiltering || allowSearch) false else null,
            )
            // The keyword becomes requestParam, so a keyword that matches a Dior title can switch
            // on a banner.
            val searchProducts = toSearchProducts(searchProductsDto, keyword, sortBy)

            // add social proof data to product
            val calraTorResult = addCalraTor(searchProducts)
            // As in category browse, a failed social-proof step still returns the plain listing.
            ApiResult.SuccessResult(calraTorResult.data ?: searchProducts)
        } catch (throwable: Throwable) {
            // A failure in the search call or in toSearchProducts ends up here. A failure inside
            // addCalraTor never does, because that method catches its own errors.
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.logError(throwable)
            return when (throwable) {
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = throwable.code().run { toString() },
                                errorCode = errorBody,
                                errorMessage = errorBody,
                            ),
                            throwable,
                        ),
                    )
                }

                is IOException -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            errorMessage = "Api error on request",
                        ),
                        throwable,
                    ),
                )

                else -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(),
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * Maps the raw suggestion response with the toSearchSuggestion extension. That extension reads
     * the experiment flag at mapping time, so the flag's current state shapes each result.
     */
    suspend fun getSuggestions(query: String): ApiResult<SearchSuggestion> {
        return try {
            // The query is forwarded as given. Any trimming or length check must happen before
            // this call.
            val suggestionResponseDto = api.getSearchSuggestions(query)
            ApiResult.SuccessResult(suggestionResponseDto.toSearchSuggestion())
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.logError(throwable)
            return when (throwable) {
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = throwable.code().run { toString() },
                                errorCode = errorBody,
                                errorMessage = errorBody,
                            ),
                            throwable,
                        ),
                    )
                }

                is IOException -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            errorMessage = "Api error on request",
                        ),
                        throwable,
                    ),
                )

                else -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(),
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * Maps each trending entry to a TrendingSearch, keeping its display text and search term in
     * the server's order. An empty response gives a successful empty list.
     */
    suspend fun getTrendingSearches(): ApiResult<List<SearchListItem.TrendingSearch>> {
        return try {
            val trendingSearchesDtoList = api.getTrendingSearches()
            ApiResult.SuccessResult(trendingSearchesDtoList.map {
                SearchListItem.TrendingSearch(
                    displayText = it.displayText,
                    searchTerm = it.searchTerm,
                )
            })
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            AppLogger.instance.logError(throwable)
            return when (throwable) {
                is HttpException -> {
                    val errorBody = throwable.response()?.errorBody()?.string()
                    ApiResult.ErrorResult(
                        ApiException(
                            ErrorResponse(
                                statusCode = throwable.code().run { toString() },
                                errorCode = errorBody,
                                errorMessage = errorBody,
                            ),
                            throwable,
                        ),
                    )
                }

                is IOException -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(
                            errorMessage = "Api error on request",
                        ),
                        throwable,
                    ),
                )

                else -> ApiResult.ErrorResult(
                    ApiException(
                        ErrorResponse(),
                        throwable,
                    ),
                )
            }
        }
    }

    /**
     * Builds the listing model in two phases. First it copies the DTO fields into ProductResults2.
     * Then it overwrites the derived fields: request id, sort, title fallback, header banner,
     * facet map, total count, suggestion terms and Dior banner type. Keep this order, because the
     * Dior checks depend on the values written before them.
     */
    fun toSearchProducts(
        searchProductsDto: SearchProductsResponseDTO,
        id: String,
        sortBy: SortBy,
    ): SearchProducts {
        val SearchProductDto = searchProductsDto.productResults
        val pageInfo = SearchProductDto.pageInfo
        // Each nested level (pageInfo, header, location) stays null when the DTO omits it, so a
        // missing header skips the banner step further down.
        val pageInfoModel = pageInfo?.run {
            PageInfo2(
                header = header?.run {
                    InfoHeader2(
                        location = location?.run {
                            InfoHeaderLocation2(value = value, type = type)
                        },
                        image = image,
                    )
                },
                allowFiltering = allowFiltering,
                allowSearch = allowSearch,
            )
        }
        val pageInformation = SearchProductDto.pageInformation
        val pageInfoInformation = pageInformation?.run {
            PageInformation2(
                description = description,
                heading = heading,
                title = title,
            )
        }
        // Several values copied here are replaced further down: requestParam, sortBy, facetMap,
        // totalProducts and alternativeSuggestion always, and the banners and diorBannerType only
        // in some cases.
        val searchProductModel = ProductResults2(
            crumbs = SearchProductDto.crumbs,
            facetsList = SearchProductDto.facetsList,
            pageInfo = pageInfoModel,
            pageInformation = pageInfoInformation,
            pagesAvailable = SearchProductDto.pagesAvailable,
            products = SearchProductDto.products?.toMutableList(),
            results = SearchProductDto.results,
            showInStockOnly = SearchProductDto.showInStockOnly,
            categoryTitle = SearchProductDto.categoryTitle,
            correctedSearchTerm = SearchProductDto.correctedSearchTerm,
            alternativeSearchSuggestions = SearchProductDto.alternativeSearchSuggestions.let {
                it?.map { alternativeSuggestion ->
                    AlternativeSuggestion2(
                        searchTerm = alternativeSuggestion.searchTerm,
                    )
                }
            },
            redirectDetails = SearchProductDto.redirectDetails,
            suggestedFilters = SearchProductDto.suggestedFilters,
            baseFacetId = SearchProductDto.baseFacetId,
            requestParam = SearchProductDto.requestParam,
            totalProducts = SearchProductDto.totalProducts,
            sortBy = SearchProductDto.sortBy,
            alternativeSuggestion = SearchProductDto.alternativeSuggestion,
            ownBrandBanner = SearchProductDto.ownBrandBanner,
            arBanner = SearchProductDto.arBanner,
            valriNoBanner = SearchProductDto.valriNoBanner,
            diorBannerType = SearchProductDto.diorBannerType,
            facetMap = SearchProductDto.facetMap,
            diorBannerHelper = SearchProductDto.diorBannerHelper,
        )
        // Ad data is optional. A response without adTech gives null ads in the result.
        val citrusAds = searchProductsDto.adTech
        val citrusAdsModel = citrusAds?.run {
            CitrusAds2(citrusAds = this.citrusAds)
        }

        val searchProducts = SearchProducts(searchProductModel, citrusAdsModel)

        // The server's echoed request and sort are replaced by the caller's id and SortBy, so the
        // model reflects what was asked for.
        searchProductModel.requestParam = id
        searchProductModel.sortBy = sortBy

        // The title falls back to the page heading only when categoryTitle is null or empty, and
        // it may still stay null if the heading is missing too.
        if (searchProductModel.categoryTitle.isNullOrEmpty()) {
            pageInformation?.run {
                searchProductModel.categoryTitle = heading
            }
        }

        // The header location type chooses one banner slot: "augmentedReality" fills arBanner,
        // "valriNo" fills valriNoBanner, and any other type, null included, fills ownBrandBanner.
        // The other slots keep their copied DTO values. An image "img" gives the URLs "img_iphone"
        // and "img_ipad".
        pageInfoModel?.header?.let { infoHeader ->
            val value = infoHeader.location?.value
            val type = infoHeader.location?.type
            val accessibility = infoHeader.accessibilityLabel
            val image = infoHeader.image

            when (type) {
                "augmentedReality" -> {
                    // The AR banner uses the raw location value as its content path, with an empty
                    // string when the value is null.
                    searchProductModel.arBanner = BannerData(
                        mobileImageUrl = "$image" + "_iphone",
                        tabletImageUrl = "$image" + "_ipad",
                        contentPath = value ?: "",
                        contentDescription = accessibility ?: "",
                    )
                }

                "valriNo" -> {
                    searchProductModel.valriNoBanner = BannerData(
                        mobileImageUrl = "$image" + "_iphone",
                        tabletImageUrl = "$image" + "_ipad",
                        contentPath = value ?: "",
                        contentDescription = accessibility ?: "",
                    )
                }

                else -> {
                    // Unlike the other two slots, the own-brand banner keeps only the path of the
                    // location value.
                    searchProductModel.ownBrandBanner = BannerData(
                        mobileImageUrl = image.plus("_iphone"),
                        tabletImageUrl = image.plus("_ipad"),
                        contentPath = if (URLUtil.isValidUrl(value)) {
                            URL(value).path
                        } else {
                            ""
                        },
                        contentDescription = accessibility ?: "",
                    )
                }
            }
        }

        // The facet map is rebuilt from facetsList, discarding whatever the DTO held. The cast
        // lets entries be put into the fresh map. Facets without a dimension name share the key
        // "", and when two facets have the same name, the later one wins.
        searchProductModel.facetMap = mutableMapOf()
        searchProductModel.facetsList?.forEach { facet ->
            (searchProductModel.facetMap as MutableMap)[facet.dimensionName ?: ""] = facet
        }

        // totalProducts always mirrors results, with 0 when results is null.
        searchProductModel.totalProducts = searchProductModel.results ?: 0

        // Alternative suggestions are flattened to their terms. A null term becomes "" and a null
        // list becomes an empty list.
        searchProductModel.alternativeSuggestion =
            searchProductModel.alternativeSearchSuggestions?.map { it.searchTerm ?: "" } ?: emptyList()

        // Priority order: DEFAULT if the request id or the title matches a default banner;
        // otherwise BACKSTAGE if the request id matches a backstage banner; otherwise the DTO
        // value is kept, and NONE is used only when that value is null.
        if (diorBannerHelper.hasDefaultBanner(searchProductModel.requestParam) ||
            searchProductModel.categoryTitle?.let { diorBannerHelper.hasDefaultBanner(it) } == true
        ) {
            searchProductModel.diorBannerType = DiorBannerType.DEFAULT
        } else if (diorBannerHelper.hasBackstageBanner(searchProductModel.requestParam)) {
            searchProductModel.diorBannerType = DiorBannerType.BACKSTAGE
        } else if (searchProductModel.diorBannerType == null) {
            searchProductModel.diorBannerType = DiorBannerType.NONE
        }

        // several selected brands hide the banner, a single one may switch it to backstage
        searchProductModel.facetMap["brand"]?.let { brandFacet ->
            val selectedBrands = (brandFacet.details ?: emptyList()).filter { it.isSelected }
            // For example, two selected brands give NONE even after DEFAULT was chosen above. One
            // selected brand that matches a backstage banner gives BACKSTAGE. One selected brand
            // with no match leaves the type unchanged. This relies on the "brand" key in the facet
            // map built above.
            if (selectedBrands.size > 1) {
                searchProductModel.diorBannerType = DiorBannerType.NONE
            } else if (selectedBrands.size == 1 && diorBannerHelper.hasBackstageBanner(selectedBrands[0].label)) {
                searchProductModel.diorBannerType = DiorBannerType.BACKSTAGE
            }
        }

        return searchProducts
    }

    /**
     * Declared inside the service so that the mapping can read the experiment flag. It copies the
     * suggestion groups as they are, then appends a short merged list to newSuggestions.
     */
    fun SearchSuggestionResponseDTO.toSearchSuggestion(): SearchSuggestion {
        val suggestions = suggestions?.run {
            SearchSuggestions(
                brands = brands,
                categories = categories,
                contents = contents,
                popularSearches = popularSearches,
                popularSearchesWithDepartments = popularSearchesWithDepartments,
            )
        }

        // The flag is read once per mapping, so all groups in one result see the same state.
        val isSuggestedSearchesWithDepartmentEnabled =
            suggestedSearchesWithDepartmentExperiment.isEnabled

        val searchSuggestions = SearchSuggestion(suggestions)
        // When the suggestions block is null, nothing is appended. Otherwise groups are appended
        // in this order: up to 3 popular searches with a non-empty department (only when the flag
        // is on), then up to 3 brands, 3 popular searches and 3 categories. For example, with the
        // flag off, 5 brands, 1 popular search and no categories append 3 brands followed by 1
        // popular search.
        searchSuggestions.suggestions?.also { allSuggestions ->
            searchSuggestions.newSuggestions.also { newSuggestions ->
                if (isSuggestedSearchesWithDepartmentEnabled) {
                    // Department entries with a null or empty department are filtered out before
                    // the first 3 are taken, so emptier entries never push out filled ones.
                    newSuggestions.addAll(allSuggestions.popularSearchesWithDepartments?.filter { !it.department.isNullOrEmpty() }?.take(
                        3,
                    ) ?: emptyList<NewSuggestion>())
                }
                newSuggestions.addAll(allSuggestions.brands?.take(3) ?: emptyList<NewSuggestion>())
                newSuggestions.addAll(allSuggestions.popularSearches?.take(3)
                    ?: emptyList<NewSuggestion>())
                newSuggestions.addAll(allSuggestions.categories?.take(3)
                    ?: emptyList<NewSuggestion>())
            }
        }
        return searchSuggestions
    }
}
