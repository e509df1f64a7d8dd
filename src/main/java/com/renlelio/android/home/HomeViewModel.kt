/*
 * Drives the home screen. It turns saved-state arguments into one-time settings, collects the
 * homepage stream into a StateFlow of screen states, and sends one-off navigation events through a
 * SharedFlow that the two handler classes also write to. On the first showing it collects recently
 * viewed products to learn the page ids; once these are known, each showing asks the refresh use
 * case whether to fetch the homepage again. The list on screen comes only from the homepage stream
 * collected in init: this class never reads the fetch's result, so the state leaves ShowProgress
 * only when that stream emits.
 */
package com.renlelio.android.home

import app.abtest3.NewPlpFlag
import app.account2.AccountState
import android.app.Application
import android.os.Bundle
import app.navigation.ClickDestination
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.domain.usecase.FetchHomepageUseCase
import com.renlelio.android.home.domain.usecase.FetchRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.GetGreetingUseCase
import com.renlelio.android.home.domain.usecase.GetHomepageUseCase
import com.renlelio.android.ugc.domain.use_case.UpdateUgcComponentDataModel
import com.renlelio.android.home.domain.usecase.IsRefreshNeededUseCase
import com.renlelio.android.home.domain.usecase.OnDestinationClickUseCase
import com.renlelio.android.home.domain.usecase.RemoveFromRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.SaveDismissibleBannerUseCase
import com.renlelio.android.home.domain.usecase.SaveToRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.UpdateRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.ErrorLoggingConsumer
import com.renlelio.android.home.domain.usecase.ErrorReportingConsumer
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.home.model.HomeTrackingIdentifiers
import com.renlelio.android.home.model.ui.DepartmentModel
import com.renlelio.android.home.model.ui.DepartmentsDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.membercard.MemberCardStore
import app.salesforce.UpdateSalesforceStatusUseCase
import home.tracking.TrackUgcReachEndOfScrollUseCase
import app.preferences.AppPreferences
import settings.OverrideABFlagUseCase
import home.tracking.HandleClickAnalyticsUseCase
import home.tracking.TrackBarcodeScannerClickUseCase
import home.tracking.TrackClearAllRecentlyViewedClickUseCase
import home.tracking.TrackDepartmentClickUseCase
import home.tracking.TrackDismissibleBannerClickUseCase
import home.tracking.TrackGreetingClickUseCase
import home.tracking.TrackHomepageViewUseCase
import home.tracking.TrackInStoreClickUseCase
import home.tracking.TrackItemRemoveRecentlyViewedClickUseCase
import home.tracking.HomeTrackerHolder14 as TrackOpenSearchUseCase
import home.tracking.TrackSearchBarClickUseCase
import home.tracking.TrackSearchButtonClickUseCase
import home.tracking.TrackSignInClickUseCase
import home.tracking.TrackUgcSocialMediaImageClickUseCase
import home.tracking.TrackV2HomeOpenUseCase
import ugc.gallery2.UgcGalleryLayout

class HomeViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    updateSalesforceStatusUseCase: UpdateSalesforceStatusUseCase,
    private val appPreferencesManager: AppPreferences,
    overrideABFlagUseCase: OverrideABFlagUseCase,
    private val ugcComponentUtils: UgcGalleryLayout,
    private val getHomepageUseCase: GetHomepageUseCase,
    private val fetchHomepageUseCase: FetchHomepageUseCase,
    private val isRefreshNeededUseCase: IsRefreshNeededUseCase,
    private val accountManager: AccountState,
    private val membershipRepository: MemberCardStore,
    private val fetchRecentlyViewedUseCase: FetchRecentlyViewedUseCase,
    private val handleClickAnalyticsUseCase: HandleClickAnalyticsUseCase,
    val getGreetingUseCase: GetGreetingUseCase,
    private val removeFromRecentlyViewedUseCase: RemoveFromRecentlyViewedUseCase,
    private val saveToRecentlyViewedUseCase: SaveToRecentlyViewedUseCase,
    private val trackInStoreClickUseCase: TrackInStoreClickUseCase,
    private val trackSearchBarClickUseCase: TrackSearchBarClickUseCase,
    private val trackBarcodeScannerClickUseCase: TrackBarcodeScannerClickUseCase,
    @Suppress("UNUSED_PARAMETER") trackSearchButtonClickUseCase: TrackSearchButtonClickUseCase,
    private val trackItemRemoveRecentlyViewedClickUseCase: TrackItemRemoveRecentlyViewedClickUseCase,
    private val trackSignInClickUseCase: TrackSignInClickUseCase,
    private val trackGreetingClickUseCase: TrackGreetingClickUseCase,
    @Suppress("UNUSED_PARAMETER") trackUgcReachEndOfScrollUseCase: TrackUgcReachEndOfScrollUseCase,
    private val trackV2HomeOpenUseCase: TrackV2HomeOpenUseCase,
    private val trackHomepageViewUseCase: TrackHomepageViewUseCase,
    private val trackClearAllRecentlyViewedClickUseCase: TrackClearAllRecentlyViewedClickUseCase,
    internal val trackOpenSearchUseCase: TrackOpenSearchUseCase,
    private val trackUgcSocialMediaImageClickUseCase: TrackUgcSocialMediaImageClickUseCase,
    internal val trackDepartmentClickUseCase: TrackDepartmentClickUseCase,
    private val trackDismissibleBannerClickUseCase: TrackDismissibleBannerClickUseCase,
    private val saveDismissibleBannerUseCase: SaveDismissibleBannerUseCase,
    private val getUcgComponentUseCase: UpdateUgcComponentDataModel,
    private val onDestinationClickUseCase: OnDestinationClickUseCase,
    private val updateRecentlyViewedUseCase: UpdateRecentlyViewedUseCase,
    private val plpNewAbTest: NewPlpFlag
) : AndroidViewModel(application) {

    // Stays null until a recently viewed callback supplies the ids; once set, fetchPageData goes
    // straight to refreshHomepage.
    private var pageIds: List<String>? = null
    // Read once from saved state and cleared after the first onScreenShown, so only the first open
    // after the notification reports it.
    private var isFromAbandonedBasket: Boolean = false
    private var abandonedBasketShownTime: Long = 0L
    // Both filenames are written to preferences on each refresh that runs; the text "delete"
    // removes the stored key, and the text "null" leaves it alone.
    private var layoutFilename: String? = null
    private var aemFilename: String? = null
    // Becomes false only after a homepage fetch succeeds, so failed fetches keep fetchPageData on
    // its first-load path while pageIds is still null.
    private var isInitialLoad: Boolean = true

    // Internal so the click handlers can emit. With no replay and a buffer of one, an event
    // emitted while nobody collects is lost, and tryEmit drops an event when a slow collector has
    // left the buffer full.
    internal val _eventFlow = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<NavigationEvent> = _eventFlow.asSharedFlow()

    // Starts as ShowProgress until the homepage stream first emits.
    private val _stateFlow = MutableStateFlow<HomeState>(HomeState.ShowProgress)
    val stateFlow: StateFlow<HomeState> = _stateFlow.asStateFlow()

    private val compositeDisposable = CompositeDisposable()
    // Maps adapter item ids to list positions, rebuilt on each homepage emission; null before the
    // first one.
    private var itemPositions: Map<String, Int>? = null

    // Snapshots taken at construction and updated only inside a refresh that runs; the refresh use
    // case compares them with the current data to decide whether to fetch.
    var isAccountLoggedIn: Boolean = accountManager.hasAuthToken()
        private set

    var isMember: Boolean = membershipRepository.isMember()
        private set

    var trackingIdentifiers: HomeTrackingIdentifiers? = null

    // Held in the view model so the list keeps its scroll position across recreations of the view;
    // it starts at the first item with no offset.
    val lazyListState = mutableStateOf(LazyListState(0, 0))

    init {
        // A key that is present but holds null is rejected with IllegalArgumentException; an
        // absent key means false.
        isFromAbandonedBasket = if (savedStateHandle.contains("isFromAbandonedBasketNotification")) {
            savedStateHandle.get<Boolean>("isFromAbandonedBasketNotification")
                ?: throw IllegalArgumentException("Argument \"isFromAbandonedBasketNotification\" of type boolean does not support null values")
        } else {
            false
        }
        if (savedStateHandle.contains("abandonedBasketNotificationShownTime")) {
            abandonedBasketShownTime =
                savedStateHandle.get<Long>("abandonedBasketNotificationShownTime") ?: throw IllegalArgumentException("Argument \"abandonedBasketNotificationShownTime\" of type long does not support null values")
        }

        val abFlagKey = if (savedStateHandle.contains("abflagkey")) savedStateHandle.get<String>("abflagkey") else null
        // -1 marks an absent value, so a flag override needs both a key and a value other than -1.
        val abFlagValue = if (savedStateHandle.contains("abflagvalue")) {
            savedStateHandle.get<Int>("abflagvalue")
                ?: throw IllegalArgumentException("Argument \"abflagvalue\" of type integer does not support null values")
        } else {
            -1
        }
        if (savedStateHandle.contains("layoutFilename")) {
            layoutFilename = savedStateHandle.get<String>("layoutFilename")
        }

        if (savedStateHandle.contains("aemFilename")) {
            aemFilename = savedStateHandle.get<String>("aemFilename")
        }

        if (abFlagKey != null && abFlagValue != -1) {
            overrideABFlagUseCase(abFlagKey, abFlagValue)
        }
        // Launched in viewModelScope, so the homepage stream is collected until the view model is
        // cleared.
        updateSalesforceStatusUseCase()
        viewModelScope.launch {
            getHomepageUseCase().collect { homepageData ->
                itemPositions = homepageData.items.filter { it.type != "SEPARATOR" }
                    .mapIndexed { index, item -> item.adapterItemId to index + 2 }
                    .toMap()

                _stateFlow.value = HomeState.DisplayList(homepageData.items)
                trackingIdentifiers = homepageData.homeTrackingIdentifiers
            }
        }
    }

    // Three cases: with page ids known it asks for a plain refresh; on the first load it collects
    // recently viewed products; in any other case it does nothing.
    fun fetchPageData() {
        when {
            pageIds != null -> refreshHomepage(false)
            isInitialLoad -> viewModelScope.launch {
                // Each emission of recently viewed products goes to the update use case with the
                // current isInitialLoad. Its onRefresh callback stores the new ids and refreshes
                // with recentlyViewedChanged set to true, while onLoadCachedResponse only stores
                // the ids.
                fetchRecentlyViewedUseCase().collect { recentlyViewedProducts ->
                    updateRecentlyViewedUseCase(
                        isInitialLoad,
                        pageIds.orEmpty(),
                        recentlyViewedProducts,
                        onRefresh = { ids ->
                            pageIds = ids
                            refreshHomepage(true)
                        },
                        onLoadCachedResponse = { ids ->
                            pageIds = ids
                        }
                    )
                }
            }

            else -> {}
        }
    }

    fun refreshHomepage(recentlyViewedChanged: Boolean) {
        viewModelScope.launch {
            // Anything other than a displayed list counts as empty, for example while loading or
            // after an error.
            val currentData = (_stateFlow.value as? HomeState.DisplayList)?.items ?: emptyList()
            // The stored login and membership values are passed before they are refreshed, so a
            // change since the last refresh can trigger a fetch.
            val needsRefresh = isRefreshNeededUseCase(currentData, recentlyViewedChanged, isAccountLoggedIn, isMember)

            if (needsRefresh) {
                // These are refreshed only when a fetch will run, so the next comparison sees the
                // state that data was loaded for.
                isAccountLoggedIn = accountManager.hasAuthToken()
                isMember = membershipRepository.isMember()
                // These preference writes happen before the fetch, so the fetch can read the
                // overridden filenames.
                appPreferencesManager.let { prefsManager ->
                    val prefs = prefsManager.preferences
                    aemFilename?.takeIf { it != "null" }?.let { filename ->
                        if (filename == "delete") {
                            prefs.edit().remove("AEM_FILENAME").apply()
                        } else {
                            prefs.edit().putString("AEM_FILENAME", filename).apply()
                        }
                    }
                    layoutFilename?.takeIf { it != "null" }?.let { filename ->
                        if (filename == "delete") {
                            prefs.edit().remove("LAYOUT_FILEMNAME").apply()
                        } else {
                            prefs.edit().putString("LAYOUT_FILEMNAME", filename).apply()
                        }
                    }
                }
                // ShowProgress is set before the fetch, so the error or the list from the stream
                // replaces it.
                _stateFlow.value = HomeState.ShowProgress
                runCatching {
                    // A missing page id list is sent as an empty list.
                    fetchHomepageUseCase(pageIds.orEmpty())
                }.onSuccess {
                    isInitialLoad = false
                }.onFailure { error ->
                    AppLogger.error(error, "Failed to load home page data")
                    // The state stays HandleError; the next showing of the screen retries through
                    // fetchPageData, which then sees an empty current list.
                    _stateFlow.value = HomeState.HandleError(error)
                }
            }
        }
    }

    // Unknown ids, and any lookup before the first homepage emission, fall back to 2, the first
    // position the map assigns.
    fun getItemPosition(itemId: String) = itemPositions?.get(itemId) ?: 2

    // Returns the first departments section, or null when the list is not displayed or has none;
    // both click handlers skip tracking on null.
    internal fun findDepartmentsModel(): HomepageModel? =
        (_stateFlow.value as? HomeState.DisplayList)?.items?.firstOrNull { it is DepartmentsDataModel }

    // Order matters: data loading starts first, and the open is tracked with the abandoned-basket
    // flag before it is cleared. The shown time is not reset.
    fun onScreenShown() {
        fetchPageData()
        trackV2HomeOpenUseCase(isFromAbandonedBasket, abandonedBasketShownTime)
        isFromAbandonedBasket = false
        trackHomepageViewUseCase()
    }

    fun onDepartmentClicked(department: DepartmentModel) {
        // The handler's invoke is a suspend function, so it runs in viewModelScope and is
        // cancelled with the view model.
        viewModelScope.launch {
            DepartmentClickedHandler(this@HomeViewModel, department).invoke()
        }
    }

    fun onViewAllDepartmentsClicked(destination: Destination?) {
        viewModelScope.launch {
            ViewAllDepartmentsHandler(this@HomeViewModel, destination).invoke()
        }
    }

    fun onDismissBannerClicked(banner: SimpleBannerTwoModel) {
        // The dismissal is tracked even when the banner has no dismissible data; it is saved only
        // when that data exists.
        trackDismissibleBannerClickUseCase(getItemPosition(banner.adapterItemId), banner.trackingId)
        banner.dismissible?.let { saveDismissibleBannerUseCase(it.componentID) }
    }

    // The product leaves Room at once; the snackbar offers to put it back.
    fun onRecentlyViewedItemRemoveClicked(product: RecommendedProduct, position: Int) {
        // The tracking call uses the position passed in by the caller, not a lookup in
        // itemPositions.
        trackItemRemoveRecentlyViewedClickUseCase(position, product.id)
        // The subscription is kept in compositeDisposable so onCleared disposes it if it is still
        // running.
        compositeDisposable.add(
            removeFromRecentlyViewedUseCase(product.id)
                .subscribe(ProductClickConsumer(this), ErrorReportingConsumer(removeFromRecentlyViewedUseCase))
        )
    }

    fun onClickUndoRemovalFromRecentlyViewed(product: Product) {
        // Success needs no action here; errors go to the logging consumer.
        compositeDisposable.add(
            saveToRecentlyViewedUseCase(product).subscribe({}, ErrorLoggingConsumer(saveToRecentlyViewedUseCase))
        )
    }

    fun trackSearchBarClick() = trackSearchBarClickUseCase()

    fun trackBarcodeScannerClick() = trackBarcodeScannerClickUseCase()

    // The greeting opens the account tab when signed in, and sign-in otherwise.
    fun onAccountTabClicked() {
        trackGreetingClickUseCase()
        // The token is checked at the moment of the click, not through the cached
        // isAccountLoggedIn. A signed-out tap is tracked both as a greeting click and as a sign-in
        // click.
        if (accountManager.hasAuthToken()) {
            _eventFlow.tryEmit(NavigationEvent.OpenAccountTabFragment)
        } else {
            trackSignInClickUseCase()
            _eventFlow.tryEmit(NavigationEvent.OpenSignInFragment)
        }
    }

    // A tap on any homepage component with a destination, tracked at the component's place.
    fun onDestinationClicked(clickDestination: ClickDestination) {
        // A component without a destination is neither tracked nor navigated.
        val destination = clickDestination.destination ?: return
        // The position comes from the section id of the click origin; a missing origin looks up an
        // empty id.
        handleClickAnalyticsUseCase(
            getItemPosition(clickDestination.clickOrigin?.sectionId.orEmpty()),
            destination.trackingID,
            destination.customEventID
        )
        // Membership and the experiment flag are read at click time; when the use case returns no
        // event, nothing is emitted.
        onDestinationClickUseCase(destination, membershipRepository.isMember(), plpNewAbTest.isExperiment())
            ?.let { _eventFlow.tryEmit(it) }
    }

    // Emptying the recently viewed table makes the recently viewed flow refresh the homepage.
    fun onRecentlyViewedClearAllClicked(clickDestination: ClickDestination?) {
        // Both arguments may come from a null click destination, in which case the tracking id is
        // null.
        trackClearAllRecentlyViewedClickUseCase(
            getItemPosition(clickDestination?.clickOrigin?.sectionId.orEmpty()),
            clickDestination?.destination?.trackingID
        )
        onDestinationClickUseCase.clearRecentlyViewed()
    }

    // Joining My JL changes the membership, so the homepage reloads for the member.
    fun onTeldaRiaSuccessful(@Suppress("UNUSED_PARAMETER") result: Bundle) = refreshHomepage(false)

    // Opens the post of the tapped photo, with the UGC section it belongs to.
    fun onUgcComponentImageClicked(item: UgcComponentItemModel) {
        // It returns without tracking or navigation when no list is displayed or the list has no
        // UGC section.
        val ugcComponent = (_stateFlow.value as? HomeState.DisplayList)?.items
            ?.filterIsInstance<UgcComponentDataModel>()?.firstOrNull() ?: return
        trackUgcSocialMediaImageClickUseCase(getItemPosition(ugcComponent.adapterItemId), ugcComponent.trackingId, item.postId)
        _eventFlow.tryEmit(NavigationEvent.OpenUgcDetail(ugcComponent, item))
    }

    override fun onCleared() {
        // Rx subscriptions are disposed here because viewModelScope cancels coroutines but not Rx
        // work.
        compositeDisposable.clear()
        super.onCleared()
    }

    // One-off screen commands emitted through eventFlow; the view collects them and performs the
    // navigation.
    sealed class NavigationEvent {
        data object OpenAccountTabFragment : NavigationEvent()
        data class OpenBrandsPage(val categoryId: String, val title: String) : NavigationEvent()
        data object OpenDiscoverTab : NavigationEvent()
        data class OpenCategoriesFragment(val parentId: String, val title: String, val analyticsType: Int = 201) : NavigationEvent()
        data object OpenSignInFragment : NavigationEvent()
        data class ShowUndoSnackBar(val product: Product) : NavigationEvent()
        data class OpenUgcDetail(val ugcComponentDataModel: UgcComponentDataModel, val ugcComponentItemModel: UgcComponentItemModel) : NavigationEvent()
        data class OpenDestinationFragment(val destination: Destination, val bundle: Bundle?, val isTeldaRiaEnabled: Boolean, val useNewPlp: Boolean) : NavigationEvent()
    }

    // Screen states held by stateFlow; only ShowProgress, DisplayList and HandleError are set in
    // this class.
    sealed class HomeState {
        data class DisplayList(val items: List<HomepageModel>) : HomeState()
        data class HandleError(val throwable: Throwable) : HomeState()
        data object HideNoInternet : HomeState()
        data object ShowProgress : HomeState()
    }
}
