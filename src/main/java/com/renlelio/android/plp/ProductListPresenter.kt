/*
 * Runs a product list screen. It picks a cache id from the deeplink session or the navigation
 * arguments, asks the repository for page 1, stores the resulting RefinementsData in
 * RefinementsDataCache under that id, and then hands the view a Pager built over PlpDataSource.
 * renderView subscribes to the cache's observable for that id, so each emitted RefinementsData
 * replaces the current one, may log filter analytics, and reloads pages and the title. The
 * wish-list, basket and notify-me delegates and the data source get this presenter's view state
 * and disposable container in renderView, so clearing the presenter cancels their work too.
 * refinementsData is lateinit and is set by loadProductList, by a cache hit in onResume, by the
 * cache observer or by applyFacetSearch; most methods read it without a check. onSaveState writes
 * the list's inputs into the navigation arguments Bundle, and onRestoreState reads them back to
 * rerun loadProductList.
 */
package com.renlelio.android.plp

import android.os.Bundle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.plp.pagination.PlpDataSource
import com.renlelio.android.product_common.models.DidYouMeanData
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.product_common.models.RefinementsData
import com.renlelio.android.product_common.models.RefinementsDataHelper
import com.renlelio.android.wishlist_basket_common.domain.model.WLActionItem
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import app.plp.mapping.RefinementMapper
import app.plp.data.PlpRepository
import app.plp.data.SearchMeldelioTracker
import app.plp.data.CategoryMeldelioTracker
import app.plp.model.ProductItemModel
import app.plp.model.EnergyLabelData
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.plp.model.PlpViewMode
import app.banner4.ColorSizeActionPresenter
import app.banner4.PlpActionHandler
import app.banner4.PlpWishListActionPresenter
import app.search.SearchResultsMapper
import app.search.BannerUtils
import app.search.RefinementsSession
import cache.RefinementsDataCache
import app.search.analytics.ProductListTracker
import plp.sorting.SortingMenuItemFactory
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ui.PlpSortingTypeMenuItemModel
import com.renlelio.android.plp_new.domain.model.PlpLayoutMode
import usecases.SwitchPlpViewModeUseCase
import app.urls.PathSegments
import app.core.tracking.FlagChecker
import app.core.tracking.SessionTracker
import app.core.tracking.OwnBrandTracker
import app.network.response.UrlManager
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.account2.AccountState
import app.analytics.mappers.ProductAnalyticsModelMapper
import mappers.BravaZoMapper
import app.util2.getParcelableCompat
import app.util2.singleIoToMain
import navigation.NavArgsHolder
import wishlist.action.WishListActionPresenter.ActionModel
import experiment.flags.PlpViewAaExperiment
import experiment.flags.SingleGridViewExperiment

/**
 * The listener's view state from viewStateProvider goes to PresenterBase. The two experiments are
 * only used in init, and the deeplink session is only used to compute cacheId.
 */
class ProductListPresenter(
    viewStateProvider: ViewStateProvider,
    deeplinkPlpHelper: RefinementsSession,
    val dataProvider: NavArgsHolder,
    val dataSource: PlpDataSource,
    val refinementsDataCache: RefinementsDataCache,
    val wlPlpDelegate: PlpWishListActionPresenter,
    val addToBasketDelegate: PlpActionHandler,
    val notifyMeDelegate: ColorSizeActionPresenter,
    val searchUseCase: PlpRepository,
    val accountManager: AccountState,
    val accountPreferencesManager: AccountPreferences,
    val plpUtils: SearchResultsMapper,
    val plpTracker: ProductListTracker,
    val bravaZoProductDataMapper: BravaZoMapper,
    val refinementsDataHelper: RefinementsDataHelper,
    val plpSortingTypesDataSource: SortingMenuItemFactory,
    urlManager: URLManagerImpl,
    val refinementsMapper: RefinementMapper,
    val productAnalyticsModelMapper: ProductAnalyticsModelMapper,
    val appPreferencesManager: AppPreferences,
    val citrusAdUtils: BannerUtils,
    val anydayBrandHelper: FlagChecker,
    val ownBrandHelper: OwnBrandTracker,
    val diorBrandHelper: SessionTracker,
    singleGridViewExperiment: SingleGridViewExperiment,
    plpViewAaExperiment: PlpViewAaExperiment,
    val trackSingleViewToggleUseCase: SearchMeldelioTracker,
    val trackGridViewToggleUseCase: CategoryMeldelioTracker
) : PresenterBase<PlpView, PlpListener>(viewStateProvider.getViewState(PlpListener::class.java)) {

    /**
     * Held as the UrlManager type; applyFacetSearch uses it to rewrite the facet id's query
     * symbols before the request.
     */
    val urlManager: UrlManager = urlManager

    /**
     * Read once at construction, so every field below is a snapshot of the arguments the screen
     * was opened with.
     */
    private val arguments: PlpFragmentArgs = dataProvider.getNavArgs(PlpFragmentArgs::class)
    /**
     * The first non-blank deeplink field wins, checked in the order searchTerm, pageTitle,
     * searchQuery; that branch caches a new RefinementsData and uses the returned id. If all three
     * are blank, or caching returns null, arguments.dataId is used instead. Example: searchTerm
     * "", pageTitle "Shoes", searchQuery "" takes the second branch with categoryId "Shoes".
     */
    val cacheId: String = when {
        deeplinkPlpHelper.searchTerm.isNotBlank() -> {
            deeplinkPlpHelper.cacheRefinements(
                RefinementsData(
                    browseBy = 102,
                    keyword = deeplinkPlpHelper.searchTerm
                )
            )
        }
        deeplinkPlpHelper.pageTitle.isNotBlank() -> {
            // A non-blank searchQuery is preferred as the category id, with the page title as
            // fallback; the title itself always becomes categoryTitle.
            val searchKey = deeplinkPlpHelper.searchQuery.takeIf {
                it.isNotBlank()
            } ?: deeplinkPlpHelper.pageTitle
            deeplinkPlpHelper.cacheRefinements(
                RefinementsData(
                    categoryId = searchKey,
                    browseBy = 101,
                    categoryTitle = deeplinkPlpHelper.pageTitle
                )
            )
        }
        deeplinkPlpHelper.searchQuery.isNotBlank() -> {
            // With only a query, the full query is the category id, and one path segment taken
            // from it serves as the title.
            val category = PathSegments.extractSegment(deeplinkPlpHelper.searchQuery)
            deeplinkPlpHelper.cacheRefinements(
                RefinementsData(
                    categoryId = deeplinkPlpHelper.searchQuery,
                    browseBy = 103,
                    categoryTitle = category
                )
            )
        }
        else -> null
    } ?: arguments.dataId
    val listingId: Int = arguments.analyticsType
    val analyticsData: AnalyticsData? = arguments.analyticsData
    /**
     * Forces the empty view in showDidYouMean and drives setRefreshing in updateFilterSummary; it
     * is separate from the stored preference that isSingleView reads.
     */
    val singleView = arguments.isFromZenriVan
    /**
     * When true, getTitle returns "" unless isSearchDisabled takes over first.
     */
    val hideTitle = arguments.isFromChanel
    val showFilters = arguments.isFromChanelBySearch
    /**
     * Only passed on to updateRefinements when the filter button is tapped.
     */
    val showSorting = arguments.isChanelSunglasses
    val showBrands = arguments.isChanelN1
    val categoryCrumbs: List<String> = arguments.categoryCrumbs?.toList().orEmpty()
    val analyticsPageType = arguments.citrusAdId
    val analyticsPageSection = arguments.campaignName
    /**
     * This flag and isFilterDisabled go into every browseProducts call; this flag also makes
     * getTitle show searchTitle or nothing.
     */
    val isSearchDisabled = arguments.isCitrusAdClicked
    val isFilterDisabled = arguments.isCitrusDisrupterBlockClicked
    val searchTitle = arguments.citrusHeader

    /**
     * Reading it before any of its writers has run throws UninitializedPropertyAccessException;
     * only onPause, onSaveState, onRestoreState, getTitle and the cache observer check
     * isInitialized first.
     */
    lateinit var refinementsData: RefinementsData

    init {
        // Both experiments are tracked once for each presenter instance, before any loading
        // starts.
        plpViewAaExperiment.experimentationManager.trackExperiments(plpViewAaExperiment.experiment)
        singleGridViewExperiment.experimentationManager.trackExperiments(singleGridViewExperiment.experiment)
        // These callbacks connect the data source back to the screen: a successful page load
        // refreshes the title and filters, and a failure shows a retry built from the data
        // source's own retry action. clearDisposables removes only the success callback.
        dataSource.actionOnSuccessDataLoad = { refreshView() }
        dataSource.onLoadFailure = { retry, throwable -> viewState.showRetry(retry, throwable) }
        dataSource.showLoading = { viewState.showBusyIndicator() }
    }

    /**
     * Without an auth token, paging starts at once. With one, wish lists are fetched first and
     * paging starts only after that succeeds; on failure the retry reruns this whole method.
     */
    fun loadWishlistThenRefresh() {
        if (accountManager.hasAuthToken().not()) {
            loadPagedProducts()
        } else {
            wlPlpDelegate.fetchWishLists().singleIoToMain().subscribe({
                viewState.hideBusyIndicator()
                loadPagedProducts()
            }, {
                viewState.showRetry({ loadWishlistThenRefresh() }, it)
            }).let {
                // Kept in disposables so clearDisposables cancels a fetch that is still in flight.
                disposables.add(it)
            }
        }
    }

    /**
     * Builds a fresh RefinementsData from the sort, browse value, facet and search type, requests
     * page 1, merges the response into that same object, caches it under cacheId, and then
     * continues through loadWishlistThenRefresh.
     */
    fun loadProductList(
        facetId: String,
        sortBy: SortBy,
        browseBy: Int,
        keywordOrCategoryId: String,
        didYouMeanData: DidYouMeanData?,
        searchType: String
    ) {
        val cachedData = refinementsDataHelper.createRefinementsData(
            sortBy = sortBy,
            browseBy = browseBy,
            facetId = facetId,
            searchType = searchType
        )
        refinementsData = cachedData
        // browseBy 101 stores the id as categoryId. Every other value stores it as keyword, and
        // 103 also stores it as categoryId.
        if (browseBy == 101) {
            refinementsData.categoryId = keywordOrCategoryId
        } else {
            refinementsData.keyword = keywordOrCategoryId
        }
        if (browseBy == 103) {
            refinementsData.categoryId = keywordOrCategoryId
        }
        refinementsData.didYouMeanData = didYouMeanData
        // doFinally hides the indicator on success, on error and on disposal alike.
        viewState.showBusyIndicator()
        (searchUseCase.browseProducts(
                browseBy,
                1,
                sortBy,
                facetId,
                keywordOrCategoryId,
                isFilterDisabled,
                isSearchDisabled
            )).singleIoToMain()
            .doFinally { viewState.hideBusyIndicator() }
            .subscribe({
                viewState.hideBusyIndicator()
                // Merges the response into the same refinementsData object that is cached next.
                // Unlike searchDidYouMean, the product list and page count are passed as they
                // come, without empty or zero defaults.
                refinementsDataHelper.updateRefinementsData(
                    refinementsData,
                    it.productResults.products,
                    it.getFacets(),
                    it.productResults.totalProducts,
                    it.productResults.pagesAvailable,
                    it.productResults.ownBrandBanner,
                    it.productResults.arBanner,
                    it.adTech?.citrusAds?.firstOrNull(),
                    citrusAdUtils.collectDisrupterCampaignNames(it.productResults.products.orEmpty()),
                    it.productResults.suggestedFilters.orEmpty(),
                    it.productResults.valriNoBanner,
                    it.productResults.christmasBanner,
                    it.productResults.membersWeekBanner,
                    it.productResults.appOnlyBeautyBanner
                )
                // Caching comes before loadWishlistThenRefresh, because loadPagedProducts resets
                // the data source with cacheId.
                refinementsDataCache.cacheRefinements(cacheId, refinementsData)
                loadWishlistThenRefresh()
            }, {
                // The retry reruns the whole method with the original arguments, so
                // refinementsData is rebuilt from scratch.
                viewState.showRetry({
                    loadProductList(
                        facetId, sortBy, browseBy, keywordOrCategoryId, didYouMeanData, searchType
                    )
                }, it)
            }).let {
                disposables.add(it)
            }
    }

    /**
     * Leaves refinementsData and cacheId untouched. The corrected term is requested with the
     * default sort and an empty facet id, the helper stores the result under a new id, and the
     * view gets that id paired with 102 through applyUuid.
     */
    fun searchDidYouMean(searchTerm: String) {
        val data = refinementsDataHelper.createRefinementsData(
            keyword = searchTerm,
            browseBy = 102,
            searchType = "did you mean"
        )
        viewState.showBusyIndicator()
        (searchUseCase.browseProducts(
                102,
                1,
                SortBy.DEFAULT,
                "",
                searchTerm,
                isFilterDisabled,
                isSearchDisabled
            )).singleIoToMain()
            .doFinally { viewState.hideBusyIndicator() }
            .subscribe({
                viewState.hideBusyIndicator()
                // Null products become an empty list and a null page count becomes 0 before the
                // helper caches the data.
                val dataId = refinementsDataHelper.updateRefinementsDataAndPutInCache(
                    data,
                    it.productResults.products ?: ArrayList(),
                    it.getFacets(),
                    it.productResults.totalProducts,
                    it.productResults.pagesAvailable ?: 0,
                    it.productResults.ownBrandBanner,
                    it.productResults.arBanner,
                    it.adTech?.citrusAds?.firstOrNull(),
                    citrusAdUtils.collectDisrupterCampaignNames(it.productResults.products.orEmpty()),
                    it.productResults.suggestedFilters.orEmpty(),
                    it.productResults.valriNoBanner,
                    it.productResults.christmasBanner,
                    it.productResults.membersWeekBanner,
                    it.productResults.appOnlyBeautyBanner
                )

                viewState.applyUuid(102, dataId)
            }, {
                viewState.showRetry({
                    searchDidYouMean(searchTerm)
                }, it)
            })
            .let {
                disposables.add(it)
            }
    }

    /**
     * Shows the empty view whenever there is no did-you-mean data or singleView is set. Otherwise
     * it shows the correction with the total count and the keyword, using "" when the keyword is
     * null.
     */
    fun showDidYouMean() {
        val didYouMeanData = refinementsData.didYouMeanData
        if (didYouMeanData == null || singleView)
            viewState.showEmptyView()
        else {
            viewState.showSearchCorrection(
                refinementsData.totalProducts,
                refinementsData.keyword ?: "",
                didYouMeanData.searchTerm,
                didYouMeanData.alternativeSearchSuggestions
            )
        }
    }

    /**
     * Does nothing if the order is unchanged. Otherwise it clears the page count and product list
     * and sets isSortByClicked, so loadPagedProducts passes true as submitPagingData's second
     * argument. Example: DEFAULT to PRICE_UP reloads; PRICE_UP to PRICE_UP does not.
     */
    fun changeSortOrder(sortBy: SortBy) {
        if (refinementsData.sortBy != sortBy) {
            refinementsData.sortBy = sortBy
            refinementsData.totalPages = 0
            refinementsData.productList = ArrayList()
            refinementsData.isSortByClicked = true
            loadPagedProducts()
            refreshView()
        }
    }

    /**
     * The title, filter summary and did-you-mean state are redrawn first. Only then are the done
     * and chip flags cleared, so they still count for a loadPagedProducts call made before this
     * one. isClearAllClicked and isSortByClicked stay as they are.
     */
    fun refreshView() {
        viewState.showTextMessage(getTitle())
        updateFilterSummary()
        showDidYouMean()
        refinementsData.isDoneClicked = false
        refinementsData.isChipFilterClicked = false
    }


    /**
     * renderView runs first so the cache subscription exists. With nothing cached under cacheId,
     * the method returns without loading, and refinementsData may stay unset.
     */
    override fun onResume() {
        renderView()
        val cachedData = refinementsDataCache.getRefinementsData(cacheId) ?: return
        refinementsData = cachedData
        // Filter categories are rebuilt only when a facet id is set but the filter list is empty,
        // so an existing list is kept as it is.
        if (refinementsData.facetId.isNotEmpty()) {
            if (refinementsData.filtersContent.isEmpty()) {
                refinementsData.filtersContent = SearchResultsMapper.buildFilterCategories(
                    refinementsMapper, refinementsData, refinementsData.categoryTitle
                )
            }
        }
        loadWishlistThenRefresh()
    }

    override fun clearDisposables() {
        // Cleared before the disposables, so the data source no longer holds a callback into
        // refreshView after teardown.
        dataSource.actionOnSuccessDataLoad = null
        super.clearDisposables()
    }

    override fun onRestart() {
        // updateFilterSummary reads refinementsData without a check, so it must already be set
        // when the screen restarts.
        renderView()
        updateFilterSummary()
    }

    override fun onPause() {
        if (::refinementsData.isInitialized) {
            // Clearing the flag lets analytics be tracked again after the pause.
            refinementsData.isAnalyticsTracked = false
        }
    }

    override fun onDestroy() {
        viewState.setStatusBarColor(R.color.placeholder)
    }

    override fun onRestoreState(bundle: Bundle?) {
        // The bundle parameter is not used; the state comes from the navigation arguments that
        // onSaveState wrote, and the method returns if there are none.
        val clickedCategoryIntent = dataProvider.arguments
            ?: return
        val browseBy = clickedCategoryIntent.getInt("browse_by")
        // getInt returns 0 for a missing key, so a reload only happens when onSaveState stored a
        // browse value and nothing has set refinementsData yet.
        if (!::refinementsData.isInitialized && browseBy != 0) {
            val facetId = clickedCategoryIntent.getString("facet_id", "")!!
            val sortBy = clickedCategoryIntent.getParcelableCompat("sort_by", SortBy::class.java)!!
            val keywordOrCategoryId =
                clickedCategoryIntent.getString("keyword_or_category_id", "")!!
            val searchType = clickedCategoryIntent.getString("search_type", "")!!
            val title =
                clickedCategoryIntent.getString("did_you_mean_search_term", "")!!
            val alternativeSearch = clickedCategoryIntent
                .getStringArrayList("did_you_mean_alternative_search_suggestions")
            // A blank stored term means no did-you-mean data, matching the null that onSaveState
            // writes when there was none.
            val didYouMeanData = if (!title.isBlank()) {
                DidYouMeanData(title, alternativeSearch)
            } else null
            val filterList = ArrayList<FilterAndCategory>()
            val filterBundle =
                clickedCategoryIntent.getBundle("filters_list")
            val filterListSize = filterBundle?.keySet()?.size ?: 0
            for (i in 0 until filterListSize) {
                val filterAndCategory =
                    filterBundle?.getParcelableCompat(i.toString(), FilterAndCategory::class.java)
                filterList.add(filterAndCategory!!)
            }
            loadProductList(
                facetId,
                sortBy,
                browseBy,
                keywordOrCategoryId,
                didYouMeanData,
                searchType
            )
        }
    }

    /**
     * Writes into the navigation arguments rather than the given bundle, and does nothing before
     * refinementsData is set.
     */
    override fun onSaveState(bundle: Bundle?) {
        if (!::refinementsData.isInitialized) return
        val clickedCategoryIntent = dataProvider.arguments
        if (clickedCategoryIntent != null) {
            clickedCategoryIntent.putString(
                "facet_id", refinementsData.facetId
            )
            clickedCategoryIntent.putParcelable(
                "sort_by", refinementsData.sortBy
            )
            clickedCategoryIntent.putInt(
                "browse_by", refinementsData.browseBy
            )
            // Mirrors loadProductList: 101 keeps the id in categoryId and every other value keeps
            // it in keyword. 103, which sets both, therefore round-trips through keyword.
            clickedCategoryIntent.putString(
                "keyword_or_category_id",
                if (101 == refinementsData.browseBy)
                    refinementsData.categoryId
                else refinementsData.keyword
            )
            clickedCategoryIntent.putString(
                "search_type", refinementsData.searchType
            )
            val bundle = Bundle()
            // Filters are stored under their index as the key: "0", "1" and so on.
            for ((i, filterAndCategory) in refinementsData.filtersContent.withIndex()) {
                bundle.putParcelable(i.toString(), filterAndCategory)
            }
            clickedCategoryIntent.putBundle("filters_list", bundle)
        }
        // Save did you mean data
        val intent = dataProvider.arguments
        val didYouMeanData = refinementsData.didYouMeanData
        if (intent != null) {
            // The term is written even when there is no did-you-mean data, in which case null is
            // stored.
            intent.putString(
                "did_you_mean_search_term",
                didYouMeanData?.searchTerm
            )
        }
        val alternativeSearchSuggestions =
            didYouMeanData?.alternativeSearchSuggestions
        // Suggestions are saved only when the list is actually an ArrayList; any other list type,
        // or none, stores null.
        val arrayList =
            alternativeSearchSuggestions as? ArrayList<String>
        if (intent != null) {
            intent.putStringArrayList(
                "did_you_mean_alternative_search_suggestions",
                arrayList
            )
        }
    }

    /**
     * Shares the view state and disposable container with every delegate and the data source, then
     * subscribes to the cache. Each call adds a new subscription; earlier ones stay until
     * disposables is cleared.
     */
    override fun renderView() {
        wlPlpDelegate.viewState = viewState
        addToBasketDelegate.viewState = viewState
        notifyMeDelegate.viewState = viewState
        dataSource.viewState = viewState
        wlPlpDelegate.compositeDisposable = disposables
        addToBasketDelegate.compositeDisposable = disposables
        notifyMeDelegate.compositeDisposable = disposables
        // The data source's pageKeyword and browseCategory are taken from analyticsPageType and
        // analyticsPageSection, as the names stand.
        dataSource.pageKeyword = analyticsPageType
        dataSource.browseCategory = analyticsPageSection

        disposables.add(
            refinementsDataCache.getRefinementsDataObservable(cacheId)
                .subscribe { data ->
                    val oldData = if (::refinementsData.isInitialized) refinementsData else null

                    // Holds the old filters that are missing from the new data, that is, the
                    // removed ones. Example: old [A, B], new [A] gives [B].
                    val appliedFilters =
                        oldData?.filtersContent?.filter { !data.filtersContent.contains(it) }
                            ?: ArrayList<FilterAndCategory>()

                    // True only when the filter lists differ and nothing was removed. Example: old
                    // [A], new [A, B] gives true; old [A, B], new [A] gives false.
                    val searchAnalytics =
                        (oldData != null && data.filtersContent != oldData.filtersContent && appliedFilters.isEmpty())

                    refinementsData = data
                    // Logging the applied filter needs all four conditions: a non-empty filter
                    // list, an addition found above, the done flag, and no clear-all in this data.
                    if (data.filtersContent.isNotEmpty() && searchAnalytics && data.isDoneClicked && !data.isClearAllClicked) {
                        if (102 == data.browseBy) {
                            plpTracker.searchTracker.trackSearchRefinements(
                                data,
                                analyticsData
                            )
                        } else {
                            plpTracker.searchTracker.trackProductList(
                                data,
                                listingId,
                                categoryCrumbs,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false
                            )
                        }
                        val filtersContent = data.filtersContent
                        // Finds filters whose names the tracker has not seen yet. The tracker's
                        // list is replaced right after, so the next emission compares against this
                        // one. Example: tracker [Red], new [Red, Large] gives [Large].
                        val appliedFilterByUser =
                            filtersContent.filter {
                                !plpTracker.filtersContent.map { filter -> filter.filterName }
                                    .contains(it.filterName)
                            }
                        plpTracker.filtersContent = filtersContent
                        val eventMap = hashMapOf(
                            "action" to "plp.filterApplied",
                            "pagetype" to "product list page grid"
                        )
                        // Values are joined with "|"; for example, filters named Red and Large
                        // give "Red|Large".
                        eventMap["filterCombination"] =
                            filtersContent.joinToString("|") { it.filterName }
                        eventMap["filterCombinationNvals"] =
                            filtersContent.joinToString("|") { it.nVal }
                        eventMap["appliedFilter"] =
                            appliedFilterByUser.joinToString("|") { it.filterName }
                        eventMap["appliedFilterNval"] =
                            appliedFilterByUser.joinToString("|") { it.nVal }
                        eventMap["productPages.filterApplied"] = "1"

                        plpTracker.meldelioAnalytics.logAction(
                            "plp.filterApplied", eventMap
                        )
                    } else if (appliedFilters.isNotEmpty()) {
                        // Reached when filters were removed, or when additions failed one of the
                        // other checks but something was also removed; the remaining and removed
                        // filters are logged.
                        plpTracker.trackFilterRemovedFromContent(
                            data.filtersContent, appliedFilters.toList()
                        )
                    }
                    // Every emission reloads the pages and refreshes the view, even when no filter
                    // changed.
                    loadPagedProducts()
                    refreshView()
                }
        )

    }

    /**
     * Example: browse value 102, keyword "boots", no did-you-mean data, no display name and 42
     * products gives "boots (42)". For 101 and 103 the category title is used without a count.
     * isSearchDisabled returns searchTitle, or "", before hideTitle is checked.
     */
    fun getTitle(): String {
        val data = if (::refinementsData.isInitialized) refinementsData else null
        val totalProducts = data?.totalProducts
        var titleMsg = ""
        if (data == null || isSearchDisabled) {
            titleMsg = if (isSearchDisabled && !searchTitle.isNullOrEmpty()) {
                searchTitle
            } else {
                ""
            }
        } else if (!hideTitle) {
            titleMsg = when (data.browseBy) {
                101,
                103 -> data.categoryTitle ?: ""

                102 -> {
                    val didYouMeanData =
                        data.didYouMeanData

                    when {
                        // A non-empty did-you-mean term comes first, then the display name, then
                        // the keyword.
                        didYouMeanData != null && didYouMeanData.searchTerm.isNotEmpty() -> didYouMeanData.searchTerm
                        data.displayName != null && data.displayName!!.isNotEmpty() -> data.displayName!!
                        else -> data.keyword ?: ""
                    }
                }

                else -> ""
            }

            val sb = StringBuilder(titleMsg)
            if ((totalProducts ?: 0) > 0 && 102 == data.browseBy) {
                val productTotalInParentheses = "(${totalProducts})"

                sb.append(" ").append(productTotalInParentheses)
                titleMsg = sb.toString()
            }
        }
        return titleMsg
    }

    /**
     * Needs a pending action, so with none it does nothing. The pending action is replaced by one
     * carrying the picked SKU, colour and size. The removal only targets the first wish list, and
     * when no wish lists are loaded nothing is shown, though the pending action has still been
     * replaced.
     */
    fun removeWishlistItem(childSku: String, size: String?, colour: String?) {
        val currentActionModel =
            wlPlpDelegate.pendingActionModel ?: return
        val newActionModel = ActionModel(
            currentActionModel.position,
            currentActionModel.id,
            currentActionModel.defaultSku,
            childSku,
            colour,
            size,
            currentActionModel.product
        )
        val wishLists = wlPlpDelegate.wishListRepository.wishLists
        wlPlpDelegate.pendingActionModel = newActionModel
        if (wishLists.isNotEmpty()) {
            val items = listOf(
                WLActionItem(
                    wishLists[0].id,
                    newActionModel.childSku ?: currentActionModel.defaultSku,
                    currentActionModel.id, WLActionItem.Action.REMOVE, "", "", ""
                )
            )
            wlPlpDelegate.showWishListItems(items)
        }
    }

    /**
     * A guest's tap is kept as the pending action before showAddressBook is called. A logged-in
     * user without loaded wish lists gets them fetched first, and a retry after a failed fetch
     * repeats the whole tap.
     */
    fun onAddToBasketClicked(model: ProductItemModel, pos: Int) {
        val isLoggedIn = accountManager.hasAuthToken()
        if (isLoggedIn.not()) {
            wlPlpDelegate.pendingActionModel = ActionModel(
                position = pos,
                id = model.productId,
                defaultSku = model.defaultSku,
                isProductSet = model.isSelected,
                sponsoredProductAdvertId = model.sponsoredProductAdvertId
            )
            viewState.showAddressBook()
        } else {
            if (wlPlpDelegate.wishListRepository.wishLists.isEmpty()) {
                viewState.showBusyIndicator()
                wlPlpDelegate.fetchWishLists().singleIoToMain()
                    .doFinally { viewState.hideBusyIndicator() }
                    .subscribe({
                        viewState.hideBusyIndicator()
                        addToBasket(model, pos)
                    }, {
                        viewState.showRetry({
                            onAddToBasketClicked(model, pos)
                        }, it)
                    }).let { disposables.add(it) }
            } else {
                addToBasket(model, pos)
            }
        }
    }

    /**
     * A sponsored click is logged first, even for a selected product; a selected product then only
     * hides the keyboard. The item is added through the wish-list delegate, and exclusive products
     * get no more-login option.
     */
    fun addToBasket(product: ProductItemModel, pos: Int) {
        if (product.isSponsored) {
            plpTracker.trackCitrusAdClick(
                product.productId,
                product.sponsoredProductAdvertId
            )
        }
        if (product.isSelected) {
            viewState.hideKeyboard()
            return
        }
        wlPlpDelegate.addItem(
            ActionModel(
                position = pos,
                id = product.productId,
                defaultSku = product.defaultSku,
                sponsoredProductAdvertId = product.sponsoredProductAdvertId
            ),
            showLoginMoreOption = !product.isExclusive
        )
    }

    /**
     * The second argument is true only for a positive total. Example: total 0 passes false and
     * "0".
     */
    fun updateFilterSummary() {
        viewState.setRefreshing(singleView)
        val total = refinementsData.totalProducts
        viewState.showRefinementData(
            refinementsData.filtersContent,
            (total > 0),
            total.toString()
        )

        viewState.showSuggestedFilters(refinementsData.suggestedFilters)
    }


    fun loadPagedProducts() {
        // The data source is reset with cacheId and the crumbs before the new Pager is built, and
        // the factory hands back that same dataSource instance.
        dataSource.reset(cacheId, categoryCrumbs)
        // PagingConfig's positional arguments are a page size of 24, a prefetch distance of 12,
        // placeholders on and an initial load of 24; the initial key is 1.
        val pager = Pager(PagingConfig(24, 12, true, 24), 1) { dataSource }
        viewState.showTextMessage(getTitle())
        showDidYouMean()
        // The flag is true if any of the four click flags is set; refreshView clears only the done
        // and chip flags.
        viewState.submitPagingData(
            pager,
            refinementsData.isDoneClicked || refinementsData.isChipFilterClicked
                    || refinementsData.isClearAllClicked || refinementsData.isSortByClicked
        )
    }

    fun trackCitrusAdClick(
        url: String,
        citrusAdId: String,
        clickedKey: String,
        campaignName: String?,
        citrusHeader: String?
    ) {

        // Skips the analytics event only for the disrupter block key; the product page opens in
        // every case.
        if (clickedKey != "isCitrusDisrupterBlockClicked") {
            // meldelio [start]
            val citrusAdEvents: MutableMap<String, String> = mutableMapOf(
                "action" to "citrusAd.clicked",
                "type" to "banner",
                "adId" to citrusAdId,
                "campaignName" to (campaignName ?: "")
            )
            plpTracker.meldelioAnalytics.logAction("citrusAd.clicked", citrusAdEvents)
            // meldelio [end]
        }
        viewState.showProductDetails(
            url,
            citrusAdId,
            "citrusAdId",
            clickedKey,
            "campaignName",
            campaignName,
            "citrusHeader",
            citrusHeader
        )
    }

    fun applyFacetSearch(facetId: String) {
        // The rewritten facet id is stored before the request. The retry passes the original
        // facetId, so it is rewritten again.
        val amsFacet = urlManager.replaceQuerySymbols(facetId)
        refinementsData.facetId = amsFacet
        val keyWordOrCategoryId =
            when (refinementsData.browseBy) {
                101,
                103 -> refinementsData.categoryId
                else -> refinementsData.keyword
            }

        (searchUseCase.browseProducts(
                refinementsData.browseBy,
                1,
                refinementsData.sortBy,
                refinementsData.facetId,
                keyWordOrCategoryId,
                isFilterDisabled,
                isSearchDisabled
            )).singleIoToMain().doOnSubscribe {
            viewState.showBusyIndicator()
        }.doFinally {
            viewState.hideBusyIndicator()
        }.subscribe({ facetSearchResults ->

            refinementsData = plpUtils.mapResponse(facetSearchResults, refinementsData)
            refinementsDataCache.cacheRefinements(cacheId, refinementsData)

            if (refinementsData.filtersContent.isNotEmpty()) {
                refinementsData.isDoneClicked = true
            }
            // Set on every success, so loadPagedProducts passes true, and any cache-observer pass
            // over this data skips the filter-applied event.
            refinementsData.isClearAllClicked = true
            refinementsDataCache.cacheRefinements(cacheId, refinementsData)

            loadPagedProducts()
            viewState.hideBusyIndicator()
        }, {
            viewState.showRetry({ applyFacetSearch(facetId) }, it)
        }).let { disposables.add(it) }
    }

    /**
     * Reads the basket delegate's current product model; when no swatch matches the SKU, the
     * product's own image is used.
     */
    fun selectColorSwatch(skuId: String) {
        addToBasketDelegate.plpUiModel.apply {
            val selectedSwatch =
                this.colorSwatches?.firstOrNull { it.skuId == skuId }
            viewState.setNotified(
                skuId,
                imageUrl = selectedSwatch?.imageUrl ?: this.productImageUrl
            )
        }
    }

    fun removeFilter(name: String, isClearFilters: Boolean) {
        // No reload happens here: only refinementsData in memory changes, and the flag is read by
        // the next loadPagedProducts.
        refinementsData.isChipFilterClicked = true
        plpTracker.apply {
            when (isClearFilters) {
                true -> {
                    refinementsData.filtersContent.let {
                        if (it.isNotEmpty()) {
                            // Removal of all filters is logged only when there were any.
                            trackFilterRemoved(it)
                        }
                    }
                    refinementsData.filtersContent = ArrayList()
                }

                else -> {
                    // name must match an existing filter, because first throws
                    // NoSuchElementException otherwise.
                    val filterToRemove =
                        refinementsData.filtersContent.first { it.filterName == name }
                    if (refinementsData.filtersContent.any { it.filterName == name })
                        refinementsData.filtersContent -= (
                            filterToRemove
                        )
                    trackFilterRemovedFromContent(
                        refinementsData.filtersContent,
                        arrayListOf(filterToRemove)
                    )
                }
            }
        }
    }

    /** A product tap opens its product page; a sponsored product carries its ad id along. */
    fun onProductClicked(product: ProductUiModel) {
        val adId = product.sponsoredProductAdId
        // The listing id goes along with the product; a null or empty ad id sends false for the
        // sponsored flag.
        viewState.showProducts(product.webSku, listingId, null, !adId.isNullOrEmpty(), false, adId, null)
    }

    /** Quick add: the product's colours and sizes are loaded and shown for the basket. */
    fun onColorSwatchSelected(model: ProductItemModel, pos: Int) {
        // The quick add also gets the category crumbs, and the action model carries no child SKU
        // yet.
        addToBasketDelegate.loadColorSizeAndShow(model, productAction(model, pos), categoryCrumbs)
    }

    fun onNotifyMeClicked(model: ProductItemModel, pos: Int) {
        // The same action model as quick add, together with the product's notifiable events.
        notifyMeDelegate.onActionClicked(productAction(model, pos), model.notifiableEvents)
    }

    /**
     * Builds an action with position, product id, default SKU and ad id only; colour, size and
     * child SKU are added later from the picker result.
     */
    private fun productAction(model: ProductItemModel, pos: Int) = ActionModel(
        position = pos,
        id = model.productId,
        defaultSku = model.defaultSku,
        sponsoredProductAdvertId = model.sponsoredProductAdvertId
    )

    /** The energy label opens the product's rating; a label with no rating does nothing. */
    fun onFennoTiaClicked(energyLabel: EnergyLabelData) {
        val rating = energyLabel.rating ?: return
        viewState.showFennoTia(rating, energyLabel.productId, null, energyLabel.sponsoredProductAdvertId, null)
    }

    /**
     * Reads the stored preference, not the singleView field taken from the navigation arguments.
     */
    fun isSingleView(): Boolean = appPreferencesManager.plpViewMode == PlpViewMode.SINGLE_VIEW.value

    /** The list's layout as last chosen, stored where both product lists read it. */
    fun onSwitchLayoutChange(isSingleView: Boolean) {
        // A new use case is created and invoked on each toggle.
        SwitchPlpViewModeUseCase(appPreferencesManager)(if (isSingleView) PlpLayoutMode.SINGLE_VIEW else PlpLayoutMode.GRID_VIEW)
    }

    /** The sort button offers each sort order, the current one marked. */
    fun onSortClicked() {
        // Seven orders in this fixed sequence, each item built with the current order so the
        // factory can mark it.
        val sortOrders = listOf(SortBy.DEFAULT, SortBy.PRICE_DOWN, SortBy.PRICE_UP, SortBy.NEWNESS, SortBy.RATING, SortBy.POPULARITY, SortBy.DISCOUNT)
        val items = ArrayList<BaseBottomSheetUiModel>()
        sortOrders.mapTo(items) { plpSortingTypesDataSource.createSortMenuItem(it, refinementsData.sortBy) }
        viewState.showBottomSheet(items)
    }

    /** The filter button opens the refinements of the data cached under this list's id. */
    fun onFilterClicked() {
        // The last argument is true only when listingId equals 102.
        viewState.updateRefinements(cacheId, showSorting, listingId == 102)
    }

    /** A view event from the screen; the list's view sends none in this version. */
    fun onViewEvent(event: Any) = Unit

    /**
     * A result handed back to this screen: a picked sort order reloads the list; a wish-list
     * picker's size and colour complete the pending wish-list action; the quick add's picker's
     * child SKU goes into the basket.
     */
    fun onResultReceived(bundle: Bundle) {
        val item = bundle.getParcelableCompat("baseBottomSheetUiModel", BaseBottomSheetUiModel::class.java)
        // A sort item takes priority and ends handling here.
        if (item is PlpSortingTypeMenuItemModel) {
            changeSortOrder(item.sortBy)
            return
        }
        val childSku = bundle.getString("childSku") ?: return
        // A result with a child SKU but no type counts as a swatch pick and only updates the shown
        // image.
        val type = bundle.getString("type") ?: return selectColorSwatch(childSku)
        val color = bundle.getString("color")
        val size = bundle.getString("size")
        // "REMOVE" goes to removeWishlistItem. Any other type completes the pending action, or
        // does nothing if there is none.
        if (type == "REMOVE") {
            removeWishlistItem(childSku, size, color)
        } else {
            val pending = wlPlpDelegate.pendingActionModel ?: return
            wlPlpDelegate.addItem(pending.copy(childSku = childSku, color = color, size = size))
        }
    }

    /** A swipe through a product's images is logged with the product's web SKU. */
    fun onImageSwiped(product: ProductUiModel) {
        plpTracker.meldelioAnalytics.logAction("plp.imageSwiped", mapOf("action" to "plp.imageSwiped", "productId" to product.webSku))
    }
}
