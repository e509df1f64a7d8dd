/*
 * Drives a search screen: it turns typed text and tapped history, trending or suggestion items
 * into suggestion lists, a product-list navigation, a brand page or a redirect. Typed text flows
 * through handleInput and searchSuggestion into uiState. A submitted term goes through
 * performSearch, which checks three brand trackers in order and then, using the NewPlpFlag
 * experiment, either opens the new product-list page or searches in place. In-place searches end
 * in onHandleSuccessResponse, which saves history and then navigates or shows a no-results state.
 * The mutable searchTerm and searchMethod fields are shared by all these paths, so a save or
 * navigation reads whatever the last entry point wrote.
 */
package com.renlelio.android.search.presentation

import app.abtest3.NewPlpFlag
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.tracking.ConsentStore
import app.core.tracking.OwnBrandTracker
import app.core.tracking.SessionTracker
import com.renlelio.android.core.db.entities.SearchHistoryItem
import com.renlelio.android.core.helpers.SearchRedirectType
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.search.domain.use_case.ClearHistoryUseCase
import com.renlelio.android.search.domain.use_case.EmptyInputUseCase
import com.renlelio.android.search.domain.use_case.SaveDataForPlpUseCase
import com.renlelio.android.search.domain.use_case.SaveSearchIntoHistoryUseCase
import com.renlelio.android.search.domain.use_case.SearchByCategoryUseCase
import com.renlelio.android.search.domain.use_case.SearchByKeywordUseCase
import com.renlelio.android.search.domain.use_case.SendAnalyticForSearchTermTagUseCase
import com.renlelio.android.search.domain.use_case.SuggestionSearchUseCase
import com.renlelio.android.search.domain.use_case.TrackClickSuggestedSearchWithDepartmentsUseCase
import com.renlelio.android.search.domain.use_case.TrackClickTrendingSearchUseCase
import experiment.flags.SuggestedSearchesWithDepartmentExperiment
import experiment.flags.TrendingSearchesExperiment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.search.model.OpenPlpFromSearchData
import app.search.model.SearchListItem
import app.search.model.SearchProducts
import app.search.analytics.ProductListAnalytics

/**
 * The two experiment parameters are only used during init, so they are plain constructor
 * parameters rather than properties.
 */
class SearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val clearHistoryUseCase: ClearHistoryUseCase,
    private val searchByCategoryUseCase: SearchByCategoryUseCase,
    private val sendAnalyticForSearchTermTagUseCase: SendAnalyticForSearchTermTagUseCase,
    private val trackClickSuggestedSearchWithDepartmentsUseCase: TrackClickSuggestedSearchWithDepartmentsUseCase,
    private val trackClickTrendingSearchUseCase: TrackClickTrendingSearchUseCase,
    private val saveSearchIntoHistoryUseCase: SaveSearchIntoHistoryUseCase,
    private val saveDataForPlpUseCase: SaveDataForPlpUseCase,
    private val searchByKeywordUseCase: SearchByKeywordUseCase,
    private val suggestionSearchUseCase: SuggestionSearchUseCase,
    private val emptyInputUseCase: EmptyInputUseCase,
    private val chanelBrandHelper: ConsentStore,
    private val diorBrandHelper: SessionTracker,
    private val ownBrandHelper: OwnBrandTracker,
    private val searchTracker: ProductListAnalytics,
    private val plpNewAbTest: NewPlpFlag,
    suggestedSearchesWithDepartmentExperiment: SuggestedSearchesWithDepartmentExperiment,
    trendingSearchesExperiment: TrendingSearchesExperiment
) : ViewModel() {

    // UI iteration state
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * As a StateFlow this keeps only the latest value and skips assignments equal to the current
     * one, so setting Loading while already Loading emits nothing.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // Navigation events
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    /**
     * The shared flow has no replay, so an event emitted while nothing collects is not
     * redelivered. The single extra buffer slot lets tryEmit succeed without suspending when a
     * collector is slow.
     */
    val navigationEventFlow: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    // Store search item data
    private lateinit var searchTerm: String
    /**
     * Analytics label for the current search. performSearch overwrites it on every call, and
     * onSuggestionItemClicked sets it only on its old product-list path.
     */
    private var searchMethod = ""

    init {

        // The lateinit field is filled here from the navigation arguments, before any method can
        // read it.
        searchTerm = SearchFragmentArgs.fromSavedStateHandle(savedStateHandle).searchTerm


        searchMethod = "typed search"

        // Experiment exposure is recorded in viewModelScope, so the tracking is cancelled if the
        // view model is cleared first.
        viewModelScope.launch {
            // apply gives access to each experiment object's experimentationManager and experiment
            // members without repeating the receiver.
            suggestedSearchesWithDepartmentExperiment.apply {
                experimentationManager.trackExperiments(experiment)
            }
            trendingSearchesExperiment.apply {
                experimentationManager.trackExperiments(experiment)
            }
        }

        // A term passed in the arguments is searched straight away; with none, the screen starts
        // with the search field focused.
        if (searchTerm.isNotEmpty()) {
            performSearch(searchTerm)
            // Queued after the search's Loading, so the field opens with the term
            viewModelScope.launch { _uiState.value = UiState.UpdateSearchInput(searchTerm) }
        } else {
            _uiState.value = UiState.SearchFocused
        }
    }

    /**
     * Perform search
     */
    fun performSearch(inputValue: String, searchTypeAnalytics: String = "typed search", categoryId: String = "", departmentId: String = "") {
        // This is set before the blank check, so even a rejected blank input changes the label
        // used by later saves and navigation.
        searchMethod = searchTypeAnalytics

        // Whitespace-only input such as "   " trims to "" and returns without searching or
        // touching searchTerm.
        if (inputValue.trim() == "") return

        searchTerm = inputValue

        // The brand checks run in a fixed order: ConsentStore, then SessionTracker, then
        // OwnBrandTracker. The first match wins and the rest are not consulted.
        if (chanelBrandHelper.isRequired(inputValue)) {
            // History is saved before the page event is emitted, in one coroutine, so the entry is
            // stored whether or not a collector receives the event.
            viewModelScope.launch {
                saveSearchIntoHistoryUseCase.invoke(
                    SearchHistoryItem(
                        searchTerm = inputValue,
                        isBarcode = false
                    )
                )
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenChanelPage(
                        chanelPath = inputValue
                    )
                )
            }
        }else if (diorBrandHelper.isSent(inputValue)) {
            viewModelScope.launch {
                saveSearchIntoHistoryUseCase.invoke(
                    SearchHistoryItem(
                        searchTerm = inputValue,
                        isBarcode = false
                    )
                )
                // The page path here comes from the tracker's session key, not from the typed
                // input.
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenDiorPage(
                        diorPath = diorBrandHelper.getSessionKey()
                    )
                )
            }
        }else if(ownBrandHelper.isOwnBrandSent(inputValue)) {
            // Only the first configured category is used: for categoryIds ["123", "456"] it is
            // "123", and an empty list gives "".
            val ownBrandCategory = ownBrandHelper.getOwnBrandSettings().renleLio.categoryIds.firstOrNull() ?: ""
            val isNewPlp = plpNewAbTest.isExperiment()
            if (isNewPlp) {
                // History records the category with an empty department and facet, while
                // searchTerm still holds the typed input.
                saveHistory( categoryId = ownBrandCategory,facetId = "", departmentId = "")
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenNewPlp(
                        keyword = "",
                        category = ownBrandCategory,
                        searchTypeAnalytics = searchMethod
                    )
                )
            } else {
                searchByCategoryId(ownBrandCategory)
            }
        } else {
            // For an ordinary term the experiment flag chooses between handing the keyword to the
            // new product-list page and searching in place.
            val isNewPlp = plpNewAbTest.isExperiment()
            if (isNewPlp) {
                // The categoryId argument is stored as the history facet, matching how
                // searchByKeyword sends it to the use case.
                saveHistory( departmentId = departmentId, facetId = categoryId)
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenNewPlp(
                        keyword = inputValue,
                        category = "",
                        facetId = categoryId,
                        department = departmentId,
                        searchTypeAnalytics = searchMethod
                    )
                )
            } else {
                // searchTerm was just set to inputValue, so this searches the untrimmed input.
                searchByKeyword(searchTerm, categoryId = categoryId, departmentId= departmentId)
            }

        }
    }

    /**
     * Handle input and search for value after certain min number of characters entered
     */
    fun handleInput(input: String) {
        // Store search term to use later when performing search
        searchTerm = input

        // emptyInputUseCase and the suggestion lookup are called inside viewModelScope. Empty
        // input returns to default content; other input shows Loading first and then the
        // suggestions.
        viewModelScope.launch {
            if (input.isEmpty()) {
                // No input value, show default content
                val defaultData = emptyInputUseCase()
                _uiState.value = UiState.Results(defaultData)
            } else if (TextUtils.isDigitsOnly(input) && input.length >= 4 || input.length >= 1) {
                _uiState.value = UiState.Loading
                searchSuggestion(input)
            }
        }
    }

    private fun searchSuggestion(search: String) {
        viewModelScope.launch {
            suggestionSearchUseCase(search).let {
                // The results keep the query they answer in input, so the screen can tell which
                // text a suggestion list belongs to.
                _uiState.value = UiState.Results(it, input = search)
            }
        }
    }

    /**
     * clear history button clicked
     */
    fun onClearHistoryClicked() {
        viewModelScope.launch {
            // The use case returns the list to show after clearing, and that list replaces the
            // current results directly.
            val data = clearHistoryUseCase.invoke()
            _uiState.value = UiState.Results(data)
        }
    }

    /**
     * A recent search runs again in the category and department it had; a trending search is
     * tracked, then searched by its term.
     */
    fun onSearchItemClick(item: SearchListItem) {
        // Other item kinds fall through to Unit, so tapping them does nothing.
        when (item) {
            is SearchListItem.SearchHistoryItemModel ->
                performSearch(item.searchTerm, "recent search", item.categoryId, item.department)
            is SearchListItem.TrendingSearch -> {
                // The click is tracked before the search, so it is recorded even when the term is
                // blank and performSearch returns early.
                trackClickTrendingSearchUseCase()
                performSearch(item.searchTerm, "trending search")
            }
            else -> Unit
        }
    }

    fun onSuggestionItemClicked(suggestionItem: SearchListItem.SuggestionItemModel) {
        // set search term
        val searchKeyword = suggestionItem.name
        searchTerm = (searchKeyword)
        // Brand handling matches performSearch but without the OwnBrandTracker check. The early
        // returns keep brand matches off the product-list paths below.
        if (chanelBrandHelper.isRequired(searchKeyword)) {
            viewModelScope.launch {
                saveSearchIntoHistoryUseCase.invoke(
                    SearchHistoryItem(
                        searchTerm = searchKeyword,
                        isBarcode = false
                    )
                )
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenChanelPage(
                        chanelPath = searchKeyword
                    )
                )
            }
            return
        } else if (diorBrandHelper.isSent(searchKeyword)) {
            viewModelScope.launch {
                saveSearchIntoHistoryUseCase.invoke(
                    SearchHistoryItem(
                        searchTerm = searchKeyword,
                        isBarcode = false
                    )
                )
                _navigationEvents.tryEmit(
                    NavigationEvent.OpenDiorPage(
                        diorPath = diorBrandHelper.getSessionKey()
                    )
                )
            }
            return
        }
        // facetId and department may be null, while categoryId is used as non-null.
        val facetId = suggestionItem.facetId
        val categoryId = suggestionItem.categoryId
        val department = suggestionItem.department
        val isNewPlp = plpNewAbTest.isExperiment()
        if (isNewPlp) {
            // searchMethod is not changed on this path, so the event carries whatever label the
            // previous entry point left.
            saveHistory(categoryId = categoryId,
                        facetId = facetId ?: "",
                        departmentId = department)
            _navigationEvents.tryEmit(
                NavigationEvent.OpenNewPlp(
                    keyword = searchKeyword,
                    category = categoryId,
                    facetId = facetId ?: "",
                    department = department ?: "",
                    searchTypeAnalytics = searchMethod
                )
            )
        } else {
            viewModelScope.launch {
                // set searchMethod
                searchMethod = "Suggested search"

                // If category Id exists without a facet Id, perform category search
                if (categoryId.isNotEmpty() && facetId.isNullOrEmpty()) {
                    searchByCategoryId(categoryId)
                } else {
                    // search by keyword
                    if (department?.isNotEmpty() == true) {
                        // This is tracked only for suggestions that carry a non-empty department.
                        trackClickSuggestedSearchWithDepartmentsUseCase()
                    }
                    searchByKeyword(searchKeyword, facetId, department)
                }
            }
        }
    }

    /**
     * The history item is built from the searchTerm field rather than a parameter. For example,
     * searchTerm "12345" with no redirect and a first product titled "Kettle" is saved as
     * "Kettle".
     */
    private fun saveHistory(list : List<NewProduct> = emptyList(), categoryId: String = "", departmentId: String?= "", isRedirect: Boolean = false, facetId: String = ""){
        viewModelScope.launch {
            val item = SearchHistoryItem(searchTerm = searchTerm, isBarcode = false , categoryId = categoryId,
                facetId = facetId,department = departmentId)
            // For an all-digit search term, store the first product's title instead
            if(TextUtils.isDigitsOnly(searchTerm) && !isRedirect && list.any()){
                item.searchTerm = list[0].title
            }
            saveSearchIntoHistoryUseCase.invoke(item)
        }

    }

    fun searchByCategoryId(categoryId: String) {
        viewModelScope.launch {
            // Loading is shown before the request, so the screen does not keep stale results while
            // waiting.
            _uiState.value = UiState.Loading

            // Category searches always use the default sort order.
            val response =
                searchByCategoryUseCase.invoke(categoryId, SortBy.DEFAULT)

            // A null data field is treated as failure. The retry lambda becomes the Error's
            // Runnable and repeats the same category search.
            response.data?.let {
                onHandleSuccessResponse(it, categoryId = categoryId)
            } ?: run {
                _uiState.value = UiState.Error(
                    response.error,
                    { searchByCategoryId(categoryId) }
                )
            }
        }
    }

    fun searchByKeyword(search: String, categoryId: String?, departmentId: String?) {
        viewModelScope.launch {
            _uiState.value = UiState.Loading

            // The query sent is the search argument. The same argument is reused when the
            // retry action re-runs this method.
            searchByKeywordUseCase.invoke(keyword = search, facetId = categoryId).let {
                it.data?.let { result ->
                    onHandleSuccessResponse(result, departmentId = departmentId,  facetId = categoryId)
                } ?: run {
                    _uiState.value = UiState.Error(
                        it.error,
                        { searchByKeyword(search, categoryId,departmentId) }
                    )
                }
            }
        }
    }


    /**
     * Both in-place search paths call this. categoryId is filled only by category searches, and
     * facetId and departmentId only by keyword searches.
     */
    fun onHandleSuccessResponse(response: SearchProducts, categoryId: String = "", departmentId: String?= null, facetId : String?= null) {
        viewModelScope.launch {

            val results = response.productResults
            val resultItems = results.products
            val redirectDetails = results.redirectDetails

            // No redirect link found
            if (redirectDetails == null) {
                // Only a non-empty product list leads to the product-list page.
                if (!resultItems.isNullOrEmpty() && resultItems.size > 0) {
                    saveHistory(list = resultItems, categoryId = categoryId,facetId = facetId ?: "", departmentId = departmentId ?: "")
                    val searchMethodAnalytics = searchMethod

                    // For example, searchTerm "shoes" with departmentId "women" gives "shoes in
                    // women"; a null or empty department gives "shoes".
                    val searchTermWithDepartment = departmentId?.takeIf { department->
                        department.isNotEmpty()
                    }?.let {
                        "$searchTerm in $departmentId"
                    } ?: searchTerm

                    // The use case prepares the product-list payload; its data may be null, which
                    // OpenPlp accepts.
                    val dataForPlpState = saveDataForPlpUseCase.invoke(
                        searchProducts = response,
                        categoryId = categoryId,
                        searchTypeForAnalytics = searchMethodAnalytics,
                        keyword = searchTerm,
                        displayName = searchTermWithDepartment,
                        facetId = facetId
                    )

                    // Open Plp page and pass data
                    _navigationEvents.emit(NavigationEvent.OpenPlp(dataForPlpState.data))
                } else {
                    // No results found, send the no search results analytics event
                    val searchTerm = searchTerm
                    // The payload uses the local copy of searchTerm, so the event and the
                    // no-results message below show the same term.
                    val payload: MutableMap<String, String> = HashMap<String, String>();
                    payload["pageInfo.pageType"] = "no search results";
                    payload["pageInfo.siteSection"] = "search";
                    payload["pageInfo.pageView"] = "1";
                    payload["pageInfo.pageName"] = "jl:no search results";
                    payload["search.searchTerms"] = searchTerm;
                    payload["search.searchMethod"] = "typed search";
                    payload["search.totalNumberOfResults"] = "0";
                    payload["productPages.filter"]= "filter not set";
                    searchTracker.trackSearchResultPageAction("jl:no search results", "search", "no search results", payload)
                    _uiState.value =
                        UiState.Results(emptyList(), noResultsMessage = searchTerm)

                }
            } else {
                // History is saved before redirecting, with whatever products came back or an
                // empty list.
                saveHistory(list = resultItems ?: arrayListOf(), categoryId = categoryId,facetId = facetId ?: "", departmentId = departmentId ?: "")
                // Redirect link found
                _uiState.value = UiState.Loading
                // handle redirect link
                when (redirectDetails.type) {
                    // redirect for internal link
                    SearchRedirectType.INTERNAL.value -> {
                        _navigationEvents.tryEmit(
                            NavigationEvent.OpenSearchRedirect(
                                searchRedirectPath = redirectDetails.url,
                                showWebPage = false
                            )
                        )
                    }
                    // redirect for external link
                    SearchRedirectType.EXTERNAL.value -> {
                        // The analytics tag is sent only when the redirect carries one.
                        redirectDetails.analyticTag?.let {
                            sendAnalyticForSearchTermTagUseCase.invoke(
                                termAnalyticTag = it
                            )
                        }
                        _navigationEvents.tryEmit(
                            NavigationEvent.OpenExternalRedirect(
                                externalRedirectPath = redirectDetails.url
                            )
                        )
                    }
                    // redirect for showing web page
                    SearchRedirectType.APP_WEBVIEW.value -> {
                        _navigationEvents.tryEmit(
                            NavigationEvent.OpenSearchRedirect(
                                searchRedirectPath = redirectDetails.url,
                                showWebPage = true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * UI states sealed class
     */
    sealed class UiState {
        data object Loading : UiState()
        data object SearchFocused : UiState()
        /**
         * Results serves default content, suggestions and the no-results case. noResultsMessage is
         * filled only in the last, and input only for suggestion lists.
         */
        data class Results(
            val items: List<SearchListItem>,
            val noResultsMessage: String = "",
            val input: String = ""
        ) : UiState()

        /**
         * Error carries the failure and a retry action that re-runs the same search with its
         * original arguments.
         */
        data class Error(
            val throwable: Throwable?,
            val runnable: Runnable?
        ) : UiState()

        /**
         * Puts text into the search field, as init does for a term passed in.
         */
        data class UpdateSearchInput(val inputValue: String) : UiState()
    }

    /**
     * Navigation events sealed class
     */
    sealed class NavigationEvent {
        data class OpenChanelPage(val chanelPath: String) : NavigationEvent()
        data class OpenDiorPage(val diorPath: String) : NavigationEvent()
        data class OpenPlp(val dataForPlp: OpenPlpFromSearchData? = null) : NavigationEvent()
        /**
         * searchTypeAnalytics has no default, so every OpenNewPlp must carry an analytics label;
         * the other fields default to "".
         */
        data class OpenNewPlp(val keyword: String = "",
                              val category : String = "",
                              val facetId : String = "",
                              val department : String = "",
                              val searchTypeAnalytics: String) : NavigationEvent()
        /**
         * showWebPage is false for internal redirects and true for in-app web view redirects.
         */
        data class OpenSearchRedirect(
            val searchRedirectPath: String,
            val showWebPage: Boolean
        ) : NavigationEvent()

        data class OpenExternalRedirect(val externalRedirectPath: String) : NavigationEvent()
    }

}
