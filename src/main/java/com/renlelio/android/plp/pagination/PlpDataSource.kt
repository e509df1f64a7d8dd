/*
 * Feeds a product list to the Paging library one page at a time, keyed by integers starting at 1,
 * built from a RefinementsData object held in a cache. reset must run before load, so that data
 * and categoryCrumbs have values. load then takes one of two paths. It can rebuild page 1 from
 * products already cached, with no request. Otherwise it calls getRequest, which fetches a page
 * through the repository, copies totals, facets and banners into data, and may save search
 * history. buildHeaderRows picks the banner rows shown above page-one products from that same
 * state, and results and failures reach the presenter through the nullable callback fields.
 */
package com.renlelio.android.plp.pagination

import app.account2.AccountState
import androidx.paging.PagingSource
import androidx.paging.PagingState
import mappers.ArBannerMapper
import mappers.ChristmasBannerMapper
import mappers.ValriNoBannerMapper
import mappers.OwnBrandBannerMapper
import app.search.BannerUtils
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.db.entities.SearchHistoryItem
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.family_life.interactor.ValriNoDataInteractor
import com.renlelio.android.family_life.interactor.PreferencesFieldSelector
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.plp.PlpView
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.AppOnlyBeautyBannerModel
import com.renlelio.android.product_common.models.Banner
import com.renlelio.android.product_common.models.CitrusBannerModel
import com.renlelio.android.product_common.models.DidYouMeanData
import com.renlelio.android.product_common.models.MembersWeekBannerModel
import com.renlelio.android.product_common.models.RefinementsData
import app.localstore.LocalDaoHolder
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.rx3.await
import app.plp.mapping.ProductBannerHelpers
import app.plp.mapping.PlpComponents
import app.plp.mapping.PlpListBuilder
import app.plp.mapping.PlpResponseTransformer
import app.membercard.MemberCardStore
import app.plp.model.ActionData
import app.plp.model.ChanelBannerModel
import app.plp.model.DiorBannerModel
import app.plp.model.PlpInitialData
import app.plp.model.SpecialBannerModel
import navigation.NavArgsHolder
import cache.RefinementsDataCache
import app.ui.stub.ViewTypes
import app.plp.data.PlpRepository
import app.search.analytics.ProductListTracker

class PlpDataSource constructor(
  dataProvider: NavArgsHolder,
  private val searchUseCase: PlpRepository,
  private val plpTracker: ProductListTracker,
  private val historyCache: LocalDaoHolder,
  private val plpHelper: PlpListBuilder,
  private val refinementsDataCache: RefinementsDataCache,
  private val plpInitialDataMapper: PlpComponents,
  private val plpProductsDataMapper: PlpResponseTransformer,
  private val bannersMapper: ProductBannerHelpers,
  private val ownBrandBannerModelMapper: OwnBrandBannerMapper,
  private val arBannerModelMapper: ArBannerMapper,
  private val citrusAdUtils: BannerUtils,
  private val accountManager: AccountState,
  private val membershipRepository: MemberCardStore,
  private val valriNoDataInteractor: ValriNoDataInteractor,
  private val valriNoBannerModelMapper: ValriNoBannerMapper,
  private val christmasBannerModelMapper: ChristmasBannerMapper
) : PagingSource<Int, ViewTypes>() {
  
  /**
   * Mutable list state shared with the cache: load and getRequest write into it and reset swaps
   * it. Reading it before reset assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var data: RefinementsData
  /**
   * Passed to the tracker only when page 1 is rebuilt from cached products.
   */
  lateinit var categoryCrumbs: List<String>
  /**
   * Receives the action data mapped from each fetched page, when a mapper yields some.
   */
  var onBannerLoaded: ((ActionData) -> Unit)? = null
  var onError: ((Throwable) -> Unit)? = null
  /**
   * Fired only on a page-1 load that starts with no cached products, before the preference fetch.
   */
  var onEmpty: (() -> Unit)? = null
  /** The presenter's hooks: busy indicator, retry offer and refresh after each loaded page. */
  var viewState: PlpView? = null
  var showLoading: (() -> Unit)? = null
  var onLoadFailure: ((Runnable, Throwable) -> Unit)? = null
  var actionOnSuccessDataLoad: (() -> Unit)? = null
  /**
   * The key that the retry Runnable writes data back under; it is set by reset.
   */
  private var cacheId: String = ""
  var browseCategory: String? = null
  private val saveSearchHistory: Boolean
  private val hideDiorBanner: Boolean
  /**
   * Handed to the tracker together with the flags read from the nav args.
   */
  var pageKeyword: String? = null
  private val includeSponsored: Boolean
  private val includeAds: Boolean
  private val pageSize: Int
  private val analyticsData: AnalyticsData?
  
  init {
    // These flags are read once from the fragment's nav args and stay fixed for this source's
    // life. includeAds and includeSponsored go into every request as well as to the tracker, while
    // pageSize goes only to the tracker.
    val navArgs = dataProvider.getNavArgs(PlpFragmentArgs::class)
    saveSearchHistory = navArgs.isFromChanel
    hideDiorBanner = navArgs.isFromChanelBySearch
    includeSponsored = navArgs.isCitrusAdClicked
    includeAds = navArgs.isCitrusDisrupterBlockClicked
    pageSize = navArgs.analyticsType
    analyticsData = navArgs.analyticsData
  }
  
  override fun getRefreshKey(state: PagingState<Int, ViewTypes>): Int? {
    // Refresh resumes at the page nearest the anchor. A page with prevKey 2 gives 3; failing that,
    // a page with nextKey 4 gives 3. No anchor, or neither key, gives null, and load then starts
    // again at page 1.
    val ret = state.anchorPosition ?: return null
    
    state.closestPageToPosition(ret)?.let {
      it.prevKey?.let { return it.toInt() + 1 }
    }
    state.closestPageToPosition(ret)?.let {
      it.nextKey?.let { return it.toInt() - 1 }
    }
    return null
  }
  
  @Suppress("NestedBlockDepth")
  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ViewTypes> {
    // A null key means the first load, so it is treated as page 1.
    val page = params.key ?: 1
    var familyLifeOptedIn = false
    // With no cached products, page 1 is fetched from the network. The Valri No preference is
    // refreshed first, and when the user has opted in the banner data is dropped.
    if (page == 1 && data.productList.isEmpty()) {
      onEmpty?.invoke()
      showLoading?.invoke()
      val enabled = valriNoDataInteractor
        .getAndUpdateValriNoPreferences()
        .map(PreferencesFieldSelector)
        .await()
      familyLifeOptedIn = enabled
      if (enabled)
        data.valriNoBannerData = null
    } else if (page == 1) {
      val preferencesEnabled =
        valriNoDataInteractor.valriNoPreferencesManager.getValriNoPreferences()?.optedIn ?: false
      // delete cached banner if user is not logged in or is not a member
      if (data.valriNoBannerData != null) {
        if (!accountManager.hasAuthToken() || !membershipRepository.isMember())
          data.valriNoBannerData = null
        // delete cached banner if already opted in
        else if (preferencesEnabled)
          data.valriNoBannerData = null
      }
      
      val initialPLPData = data
      val header = buildHeaderRows()
      val items = plpHelper.buildList(initialPLPData.totalProducts, initialPLPData.productList, header)
      plpTracker.trackProductListView(
        data, categoryCrumbs, false, browseCategory,
        includeSponsored, includeAds, pageKeyword, pageSize, analyticsData
      )
      
      // With totalPages 0 the list ends here. With 1 or more, page 2 is loaded next over the
      // network.
      return LoadResult.Page(
        data = items,
        prevKey = null,
        nextKey = if (page > initialPLPData.totalPages) null else page + 1,
      )
    }
    
    val requestResult = runCatching { getRequest(page) }
    if (requestResult.isFailure) {
      val e = requestResult.exceptionOrNull() ?: Throwable()
      // runCatching also catches coroutine cancellation, so it is rethrown to let Paging cancel
      // the load instead of reporting an error.
      if (e is CancellationException) throw e
      onError?.invoke(e)
      viewState?.hideBusyIndicator()
      // Putting the data back under its id makes the presenter build a new list from page 1.
      onLoadFailure?.invoke(Runnable { refinementsDataCache.put(cacheId, data) }, e)
      return LoadResult.Error(e)
    }
    val result = requestResult.getOrNull() ?: return LoadResult.Error(Exception())
    // getRequest refilled the Valri No banner from the response, so for an opted-in user it is
    // cleared again here.
    if (familyLifeOptedIn) data.valriNoBannerData = null
    
    var rowTypes: List<ViewTypes>? = null
    // Page 1 replaces the stored products, suggestion and shown campaigns; later pages append to
    // them.
    if (page == 1) {
      val initialData: PlpInitialData?
      
      val header = buildHeaderRows()
      val products = result.productResults?.products ?: listOf()
      val topCorrectedSearchTerm = result.productResults?.correctedSearchTerm
      val citrusAdDisrupterCampaignNames =
        plpInitialDataMapper.citrusAdUtils.collectDisrupterCampaignNames(products)
      val didYouMeanData =
        if (!topCorrectedSearchTerm.isNullOrBlank())
          DidYouMeanData(
            topCorrectedSearchTerm,
            result.productResults.alternativeSuggestion
          )
        else null
      val totalProducts = result.productResults?.totalProducts
        ?: 0
      // If the response reports 0 total products but returns 24, the list is sized for 24.
      // nextSize then grows to the row count when the header rows make that larger.
      val computedTotal = maxOf(totalProducts, products.size)
      val rows = plpInitialDataMapper.plpHelper.buildList(computedTotal, products, header)
      val nextSize = maxOf(computedTotal, rows.size)
      val actionData = plpInitialDataMapper.actionDataMapper.transform(result)
      // initialData exists only when action data could be mapped. Otherwise the stored products
      // and campaigns are emptied and the page carries no rows.
      initialData = actionData?.let {
        PlpInitialData(products.toMutableList(), didYouMeanData, nextSize, rows, it, citrusAdDisrupterCampaignNames)
      }
      
      data.productList = (initialData?.products ?: emptyList()).toMutableList()
      data.didYouMeanData = initialData?.didYouMeanData
      data.shownCampaigns = (initialData?.initialCitrusCampaigns ?: emptyList()).toMutableList()
      
      initialData?.actionData?.let { onBannerLoaded?.invoke(it) }
      rowTypes = initialData?.rowTypes
    } else {
      // Later pages also replace the AR and Valri No banner data with this page's values.
      data.productList += result.productResults.products ?: listOf()
      data.arBannerData = result.productResults.arBanner
      data.shownCampaigns += citrusAdUtils.collectDisrupterCampaignNames(result.productResults.products ?: listOf())
      data.valriNoBannerData = result.productResults.valriNoBanner
      
      val productsData = plpProductsDataMapper.transform(result)
      productsData?.actionData?.let { onBannerLoaded?.invoke(it) }
      rowTypes = productsData?.rowTypes
    }
    
    // Hiding the indicator and the success callback run only after a successful request; the
    // cached page-1 path returns before reaching them.
    viewState?.hideBusyIndicator()
    actionOnSuccessDataLoad?.invoke()
    return LoadResult.Page(
      data = rowTypes ?: emptyList(),
      prevKey = if (page == 1) null else page - 1,
      nextKey = if (page <= data.totalPages) page + 1 else null,
    )
  }
  
  /**
   * Points this source at the cached data of cacheId before a new list is built over it.
   */
  fun reset(cacheId: String, categoryCrumbs: List<String>) {
    this.cacheId = cacheId
    // If the cache holds nothing for cacheId, the previous data object is kept, or stays
    // unassigned on first use.
    refinementsDataCache.getRefinementsData(cacheId)?.let { data = it }
    this.categoryCrumbs = categoryCrumbs
  }
  
  @Suppress("NestedBlockDepth")
  private fun buildHeaderRows(): List<ViewTypes> {
    
    // At most one banner row is returned. The first banner whose mapper yields a model wins, in
    // this order: Christmas, own brand, AR, Valri No, members week, app-only beauty. A mapper
    // returning null lets the next one be tried.
    data.christmasBanner?.let { christmasBanner ->
      christmasBannerModelMapper.transform(christmasBanner)?.let { banner ->
        return listOf(banner)
      }
    }
    data.ownBrandBannerData?.let { banner ->
      ownBrandBannerModelMapper.transform(banner)?.let { banner ->
        return listOf(banner)
      }
    }
    data.arBannerData?.let { banner ->
      arBannerModelMapper.transform(banner)?.let { banner ->
        return listOf(banner)
      }
    }
    
    data.valriNoBannerData?.let { banner ->
      valriNoBannerModelMapper.transform(banner)?.let { existingBanner ->
        return listOf(existingBanner)
      }
    }
    
    data.membersWeekBannerData?.let { banner ->
      return listOf(
        MembersWeekBannerModel(
          imageTablet = banner.getTabletImageUrl(),
          imagePhone = banner.getMobileImageUrl(),
          contentDescription = banner.getContentDescription()
        )
      )
    }
    
    data.appOnlyBeautyBanner?.let { banner ->
      return listOf(
        AppOnlyBeautyBannerModel(
          imageTablet = banner.getTabletImageUrl(),
          imagePhone = banner.getMobileImageUrl(),
          contentDescription = banner.getContentDescription(),
          categoryId = banner.getCategoryId()
        )
      )
    }
    
    val diorBannerType = data.diorBannerType
    val categoryId = data.categoryId
    val keyword = data.keyword
    val citrusAdBanner = data.citrusAD
    
    val banners = mutableListOf<ViewTypes>()
    
    // Past the single-banner cases, exactly one of the Chanel, Dior or special-or-Citrus branches
    // runs, and the list may stay empty.
    if (hideDiorBanner) {
      banners.add(ChanelBannerModel())
    } else if (diorBannerType != DiorBannerType.NONE) {
      banners.add(DiorBannerModel(diorBannerType))
    } else {
      // run is inline, so return banners inside it leaves buildHeaderRows with only the special
      // banner and skips the Citrus one.
      bannersMapper.specialBannerHelper.specialBanner.run {
        if (enabled) {
          if (categoryId != null && categoryId in categoryIds) {
            banners.add(SpecialBannerModel(settings))
            return banners
          }
          if (keyword != null) {
            // The keyword is lowercased with Locale.ROOT so that matching does not depend on
            // device language; searchTerms is compared as it is.
            if (searchTerms.contains(keyword.lowercase(Locale.ROOT))) {
              banners.add(SpecialBannerModel(settings))
              return banners
            }
          }
        }
        // citrus brand banner
        
        if (citrusAdBanner != null) {
          // When no top banner is found, a default Banner() is still added.
          val citrusBannerData = bannersMapper.citrusAdUtils.findTopBanner(citrusAdBanner) ?: Banner()
          banners.add(CitrusBannerModel(citrusBannerData))
        }
      }
    }
    
    return banners
  }
  
  @Suppress("NestedBlockDepth")
  private suspend fun getRequest(page: Int): ApiGeeSearchResponse {
    val browseBy = data.browseBy
    // A missing category id or keyword is sent as an empty string.
    val categoryId = data.categoryId ?: ""
    val searchKeyword = data.keyword ?: ""
    val sortBY = data.sortBy
    val baseFacetId = data.facetId
    // these browse types search by category id instead of keyword
    val searchTerm: String =
      when (browseBy) {
        101, 103 -> categoryId
        else -> searchKeyword
      }
    // The Rx call is awaited, so a failure surfaces as an exception caught by load's runCatching.
    val result = searchUseCase.browseProducts(
      browseBy,
      page,
      sortBY,
      baseFacetId,
      searchTerm,
      includeAds,
      includeSponsored
    )
      .await()
    
    if (saveSearchHistory) {
      val item = with(result) {
        SearchHistoryItem(
          productResults.requestParam,
          false,
          facetId = baseFacetId
        )
      }
      // The save runs while holding the historyCache monitor, so two loads saving at the same
      // moment take turns.
      synchronized(historyCache) {
        historyCache.searchHistoryDAO.saveSearch(item)
      }
    }
    data.facetMap = result.getFacets()
    // A missing page count becomes 0, which makes load end the list after page 1.
    data.totalPages = result.productResults.pagesAvailable ?: 0
    data.totalProducts = result.productResults.totalProducts
    data.crumbs = result.productResults.crumbs ?: emptyList()
    data.arBannerData = result.productResults.arBanner
    data.diorBannerType = result.productResults.diorBannerType ?: DiorBannerType.NONE
    data.valriNoBannerData = result.productResults.valriNoBanner
    data.suggestedFilters = result.productResults.suggestedFilters ?: emptyList()
    data.baseFacetId = result.productResults.baseFacetId
    
    // These banners and the Citrus ad are taken only from page 1, so later pages keep the page-1
    // values for the header rows.
    if (page == 1) {
      data.citrusAD = result.adTech?.citrusAds?.firstOrNull()
      data.ownBrandBannerData = result.productResults.ownBrandBanner
      data.membersWeekBannerData = result.productResults.membersWeekBanner
      data.appOnlyBeautyBanner = result.productResults.appOnlyBeautyBanner
    }
    return result
  }
}
