/*
 * Backs the refinements screen: it loads facet counts by re-running the product search with the
 * chosen facet ids, and publishes the outcome as Loading, Error or ShowRefinements on uiStateFlow.
 * The screen first hands over cached refinements through setRefinementsData, which also snapshots
 * the starting facet ids. Taps then either change the facet id string and search again, or only
 * re-render the facetMap already held. onDoneClick compares the current ids with that snapshot,
 * caches changed refinements under dataId and emits Close.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.Facet
import com.renlelio.android.product_common.models.RefinementsData
import cache.RefinementsDataCache
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.plp.mapping.RefinementMapper
import app.search.SearchResultsMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.util2.singleIoToMain
import app.plp.data.PlpRepository
import app.plp.data.PlpTrackerHolder
import app.ui.stub.ViewTypes

class RefinementsViewModel constructor(
   saveStateHandle: SavedStateHandle,
   val searchUseCase: PlpRepository,
   val refinementsDataCache: RefinementsDataCache,
   private val plpUtils: SearchResultsMapper,
   private val urlManager: URLManagerImpl,
   private val refinementsMapper: RefinementMapper,
   private val trackClearAllFiltersUseCase: PlpTrackerHolder,
) : ViewModel() {

   sealed class UiState {
      data object Loading : UiState()
      data class Error(val throwable: Throwable?, val runnable: Runnable?) : UiState()
      data class ShowRefinements(val totalProducts: Int, val facets: List<ViewTypes>) : UiState()
   }

   sealed class ViewEvent {
      data object Close : ViewEvent()
   }

   private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
   val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

   /**
    * With one buffered slot, the non-suspending tryEmit in onDoneClick succeeds while a collector
    * is busy; with no collector and no replay, the event is dropped.
    */
   val mutableEvents = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
   val events: SharedFlow<ViewEvent> = mutableEvents.asSharedFlow()

   var previousFacetId: String? = null

   var selectedFacets: ArrayList<Facet> = ArrayList()

   /**
    * Read at construction, so a missing or null argument makes creating the view model throw.
    */
   private val args = RefinementsFragmentArgs.fromSavedStateHandle(saveStateHandle)

   val dataId = args.dataId

   val isChanelSunglasses = args.isChanelSunglasses

   @set:JvmName("setRefinementsDataField")
   var refinementsData = RefinementsData()

   var query = ""

   val removedFilters: ArrayList<String> = arrayListOf()

   private val disposables: CompositeDisposable = CompositeDisposable()

   override fun onCleared() {
      disposables.clear()
      super.onCleared()
   }

   private fun onError(throwable: Throwable) {
      // The retry reads selectedFacets when it runs, not when the error happened.
      _uiState.value = UiState.Error(runnable = Runnable {
         makeSearchRequest(selectedFacets.getFacetId())
      }, throwable = throwable)
   }

   private fun onSuccess(apiGeeSearchResponse: ApiGeeSearchResponse) {
      // Replaced before filtersContent is set, since buildFilterCategories reads the newly mapped
      // refinementsData.
      refinementsData = plpUtils.mapResponse(apiGeeSearchResponse, refinementsData)
      // query is the name of the facet last expanded in onCategoryClick, or empty when none is.
      val list = refinementsMapper.toRefinementModels(
         apiGeeSearchResponse.getFacets(),
         selectedFacets.map { it.name.orEmpty() },
         query,
         false,
         isChanelSunglasses
      )
      refinementsData.filtersContent = SearchResultsMapper.buildFilterCategories(refinementsMapper, refinementsData, query)
      _uiState.value =
         UiState.ShowRefinements(apiGeeSearchResponse.productResults.totalProducts, list)
   }

   /** The refinements the list screen cached under this screen's data id. */
   fun refinementsData(): RefinementsData? = refinementsDataCache.getRefinementsData(dataId)

   fun setRefinementsData(data: RefinementsData) {
      refinementsData = data
      // Snapshot that onDoneClick compares against to decide whether the selection changed.
      previousFacetId = data.facetId
   }

   /** No refinements to show: the error state, whose retry loads them again. */
   fun onError() {
      _uiState.value = UiState.Error(throwable = null, runnable = Runnable { loadRefinementsDescription() })
   }

   /** Searches again with the current selection, so the counts and facets are fresh. */
   fun loadRefinementsDescription() = makeSearchRequest(refinementsData.facetId)

   /**
    * A facet header was tapped in the state it had before the tap: an expanded one collapses, a
    * collapsed one becomes the expanded facet.
    */
   fun onCategoryClick(dimensionName: String, wasExpanded: Boolean) {
      query = if (wasExpanded) "" else dimensionName
      // Re-renders from the facets already held, without a request.
      _uiState.value = UiState.ShowRefinements(
         refinementsData.totalProducts,
         refinementsMapper.toRefinementModels(
            refinementsData.facetMap, selectedFacets.map { it.name.orEmpty() }, query, false, isChanelSunglasses
         )
      )
   }

   /** A facet value was tapped: it joins the selection, or leaves it when it was chosen. */
   fun onDetailClick(detailId: String) {
      // Example: with facetId "12,34", a tap on 34 leaves [12], records 34 in removedFilters and
      // searches with "12"; a tap on 56 searches with "12,34,56". Blank entries are dropped, so an
      // empty facetId starts an empty list.
      val chosen = refinementsData.facetId.split(",").filter { it.isNotBlank() }.toMutableList()
      if (chosen.remove(detailId)) removedFilters.add(detailId) else chosen.add(detailId)
      makeSearchRequest(chosen.joinToString(","))
   }

   fun doneClick() = onDoneClick()

   fun clearClick() {
      viewModelScope.launch {
         // Tracks the removed ids without clearing them; onDoneClick clears them only when the
         // facet ids changed.
         trackClearAllFiltersUseCase.plpTracker.trackClearAllFilters(removedFilters)
      }
   }

   fun onDoneClick() {
      // Tracking and caching happen only when the facet ids differ from the snapshot; Close is
      // emitted either way.
      if (previousFacetId != refinementsData.facetId) {
         // Same list object as removedFilters, so clearing it below empties removedFilters too.
         val filtersToTrack = removedFilters
         if (filtersToTrack.isNotEmpty()) {
            trackClearAllFiltersUseCase.plpTracker.trackClearAllFilters(filtersToTrack)
            filtersToTrack.clear()
         }
         refinementsData.isDoneClicked = true
         refinementsDataCache.put(dataId, refinementsData)
      }
      mutableEvents.tryEmit(ViewEvent.Close)
   }

   fun makeSearchRequest(facetId: String) {
      val id = urlManager.replaceQuerySymbols(facetId)
      // Stored before the request, so a retry or the next detail tap starts from these ids even if
      // the search fails.
      refinementsData.facetId = id
      // browse types 101 and 103 search by category id, the others by keyword
      val categoryOrKeyword =
         if (refinementsData.browseBy == 101 || refinementsData.browseBy == 103)
            refinementsData.categoryId else refinementsData.keyword

      searchUseCase.browseProducts(
            refinementsData.browseBy, 1, refinementsData.sortBy,
            refinementsData.facetId, categoryOrKeyword, isCategoryPage = false, isBrandPage = false
         ).singleIoToMain()
         .doOnSubscribe { _uiState.value = UiState.Loading }
         .subscribeBy(
            { onError(it) },
            { onSuccess(it) }
         ).addTo(disposables)
   }

}
