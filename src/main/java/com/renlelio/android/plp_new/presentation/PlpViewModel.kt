/*
 * Holds the state of a product list screen. Init reads the navigation arguments once, picks a
 * keyword or category search and calls loadProducts, which publishes a paged product flow through
 * uiState. One-off actions go out through a shared event flow. User actions are handed to small
 * function objects that receive this view model, which is why several members are not private. A
 * metadata stream keyed by this instance's hash turns each non-null entry into a title update
 * event.
 */
package com.renlelio.android.plp_new.presentation

import app.preferences.ApiPreferences
import usecases.GetPlpMetadataUseCase
import usecases.GetPlpViewModeIsSingleUseCase
import usecases.GetShouldShowImageSwipeTutorialUseCase
import usecases.GetShouldShowTooltipUseCase
import usecases.HideSwipeImageTutorialUseCase
import usecases.HideTooltipVisibilityUseCase
import usecases.SearchForProductsUseCase
import usecases.SwitchPlpViewModeUseCase
import usecases.GetPlpTitleUseCase
import app.plp.tracking.PlpTrackingDependencies
import app.products.model.CustomerNotifiableEvents
import app.products.model.FennoTia
import app.products.model.PlpProduct
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.notify_availability.BravaZoProductDetails
import com.renlelio.android.plp_new.domain.model.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlpViewModel(
    savedStateHandle: SavedStateHandle,
    val getPlpMetadataUseCase: GetPlpMetadataUseCase,
    val getPlpTitleUseCase: GetPlpTitleUseCase,
    val searchForProductsUseCase: SearchForProductsUseCase,
    val trackPlpOpenedUseCase: PlpTrackingDependencies,
    val getShouldShowTooltipUseCase: GetShouldShowTooltipUseCase,
    val hideTooltipVisibilityUseCase: HideTooltipVisibilityUseCase,
    val getPlpViewModeIsSingleUseCase: GetPlpViewModeIsSingleUseCase,
    val switchPlpViewModeUseCase: SwitchPlpViewModeUseCase,
    val getShouldShowImageSwipeTutorialUseCase: GetShouldShowImageSwipeTutorialUseCase,
    val hideSwipeImageTutorialUseCase: HideSwipeImageTutorialUseCase,
    val getBravaZoProductDetails: ApiPreferences
) : ViewModel() {

    /**
     * Starts as Loading, and loadProducts replaces it with a Success state.
     */
    internal val uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    /**
     * There is no replay, so events emitted while nothing collects are not kept. With one spare
     * slot, tryEmit returns false instead of suspending when the slot is still full.
     */
    private val eventFlow = MutableSharedFlow<PlpEvent>(
        extraBufferCapacity = 1
    )

    val events: SharedFlow<PlpEvent> = eventFlow.asSharedFlow()

    // Identifies this instance when observing the PLP metadata
    val instanceHash: Int = this.hashCode()

    /**
     * One-off navigation and title events, delivered through events rather than kept in uiState.
     */
    sealed class PlpEvent {
        data class UpdateTitle(val title: String) : PlpEvent()
        data class OpenPdp(val productId: String, val from: Int = 2) : PlpEvent()
        data class OpenFennoTia(
            val productId: String,
            val rating: Rating,
            val ratingLabel: String,
            val informationSheet: String,
            val buyingGuide: String
        ) : PlpEvent()
        data class OpenNotifyBackInStock(
            val bravaZoProductDetails: BravaZoProductDetails,
            val topLevelCategory: String,
            val customerNotifiableEvents: CustomerNotifiableEvents?
        ) : PlpEvent()
    }

    sealed class UiState {
        data object Loading : UiState()
        /**
         * productsPager is cached in viewModelScope. totalResults is set to 0 when loadProducts
         * builds a fresh state.
         */
        data class Success(
            val totalResults: Int,
            val productsPager: Flow<PagingData<PlpProduct>>,
            val isSingleView: Boolean,
            val searchTerm: String,
            val shouldShowImageSwipeTutorial: Boolean,
            val showTooltip: Boolean
        ) : UiState()

        data class Error(
            val title: Int?,
            val message: Int?,
            val isRetrying: Boolean = false,
            val retry: () -> Unit
        ) : UiState()
    }

    private val keyword: String
    private val facetId: String
    private val department: String
    /**
     * Copied into a List from the arguments, or null when the argument array is null.
     */
    internal val categoryCrumbs: List<String>?
    private val analyticsType: Int
    private val searchTypeAnalytics: String
    private val searchType: SearchType
    init {
        val args = PlpFragmentArgs.fromSavedStateHandle(savedStateHandle)
        keyword = args.keyword
        facetId = args.facetId
        department = args.department
        categoryCrumbs = args.categoryCrumbs?.toList()
        analyticsType = args.analyticsType
        searchTypeAnalytics = args.searchTypeAnalytics
        // The choice rests only on the keyword. For example, an empty keyword with category
        // "shoes" gives BY_CATEGORY, and "shoes" is then searched.
        searchType = if (keyword.isNotEmpty()) SearchType.BY_KEYWORD else SearchType.BY_CATEGORY

        viewModelScope.launch {
            getPlpMetadataUseCase(instanceHash)
                .collect { metaData ->
                    metaData?.let {
                        // The result of tryEmit is ignored, so a title is lost if the buffer is
                        // full.
                        eventFlow.tryEmit(PlpEvent.UpdateTitle(it.meta))
                    }
                }
        }

        when (searchType) {
            SearchType.BY_KEYWORD -> loadProducts(keyword, facetId, searchType)
            // For category searches the category, not the keyword, becomes desiredItem and
            // therefore the Success searchTerm.
            SearchType.BY_CATEGORY -> loadProducts(args.category, facetId, searchType)
        }
    }

    /**
     * Returns null for both Loading and Error.
     */
    fun currentSuccessState(): UiState.Success? =
        if (uiState.value is UiState.Success) uiState.value as UiState.Success else null

    /** The state shown while it is a success, for the list's callbacks. */
    val successState: UiState.Success? get() = currentSuccessState()

    fun emitEvent(event: PlpEvent) {
        eventFlow.tryEmit(event)
    }

    /**
     * Each action builds a new function object bound to this view model and invokes it at once, so
     * nothing is kept between calls.
     */
    fun onSwitchLayoutChange() = PlpSwitchLayoutModeFunction(this)()

    fun onAddToBasket(product: PlpProduct) = PlpAddToBasketFunction(this)(product)

    fun onNotifyMe(product: PlpProduct) = PlpNotifyMeFunction(this)(product)

    fun onProductCardClick(product: PlpProduct) = PlpProductCardClickFunction(this)(product)

    fun swipeTutorialEnded() = PlpSwipeTutorialEndedFunction(this)()

    fun onTooltipClicked() = PlpDismissTooltipFunction(this)()

    fun onFennoTiaClick(fennoTia: FennoTia) = PlpFennoTiaClickFunction(this)(fennoTia)

    /**
     * Builds a new Pager each time it is called and swaps its flow into the state. Any earlier
     * pager flow stops being referenced by uiState.
     */
    fun loadProducts(desiredItem: String, appliedFacetId: String, searchType: SearchType) {
        uiState.value = UiState.Loading

        // Loads 24 items at first and in each later page, and starts the next page once the list
        // is within 12 items of the loaded end. Placeholders let the list reserve slots for items
        // not yet loaded.
        val config = PagingConfig(
            pageSize = 24,
            prefetchDistance = 12,
            enablePlaceholders = true,
            initialLoadSize = 24
        )

        // The source factory gets this view model, so paging sources can use its use cases.
        // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again does not
        // restart the search.
        val newState = Pager(
            config = config,
            pagingSourceFactory = PlpPagingSourceFactory(searchType,this,desiredItem,appliedFacetId)

        ).flow.cachedIn(scope = viewModelScope)

        val currentState = currentSuccessState()
        uiState.value = if (currentState != null) {
            currentState.copy(
                productsPager = newState
            )
        } else {
            // Layout mode, swipe tutorial and tooltip flags are read from their use cases at this
            // moment, and desiredItem is shown as the search term.
            UiState.Success(
                0,
                newState,
                getPlpViewModeIsSingleUseCase(),
                desiredItem,
                getShouldShowImageSwipeTutorialUseCase(),
                getShouldShowTooltipUseCase()
            )
        }
    }
}
