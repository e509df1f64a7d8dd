package com.renlelio.android.account_mvvm.presentation

import app.valneza.AccountHelpTracker
import app.account.AccountComponents
import app.analytics7.AccountTrackerDeps
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.account.menu.ui.OrdersItem
import com.renlelio.android.account.menu.ui.ValriNoItem
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrderContainer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLogger
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.models.more.MenuData
import com.renlelio.android.order.network.repository.OrdersRepository
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import experiment.flags.AccountReturnAllOrdersExperiment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences
import auth.signin.SignInManager
import app.account.tracking.PersonalDetailsTracker
import app.ui.stub.ViewTypes
import app.vouchers2.VoucherAccountState
import account.refresh.AccountMenuDependencies
import account.refresh.CrmAvailabilitySaver
import account.refresh.CustomerFallbackMapper
import account.refresh.CustomerModelSingleMapper
import account.refresh.FirstToBuyMapper
import account.refresh.MemberMenuBuilder
import account.refresh.MenuAndPreferenceCallable
import account.refresh.PostcodeSaver
import account.refresh.VoucherMemberDataMapper
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.db.entities.Voucher
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.StateFlow

class AccountViewModel(
    state: SavedStateHandle,
    private val accountTracker: AccountTracker,
    private val accountTabTracker: AccountTrackerDeps,
    val tokenManager: SignInManager,
    private val ordersRepository: OrdersRepository,
    private val obleLixTracker: AccountHelpTracker,
    val accountPreferencesManager: AccountPreferences,
    private val appSettingTracker: AccountComponents,
    private val valriNoTracker: PersonalDetailsTracker,
    private val membershipRepository: MemberCardStore,
    private val rewardsDeepLinkManager: VoucherAccountState,
    val accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment,
    private val menuDependencies: AccountMenuDependencies,
) : ViewModel() {

    val menuDisplayState by lazy { AccountFragmentArgs.fromSavedStateHandle(state) }

    /**
     * Starts as Loading until a Content list is published.
     */
    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val uiStateFlow = _uiState.asStateFlow()

    /** The screen publishes the menu it already holds through this, without waiting for a load. */
    val viewState: MutableStateFlow<ViewState> get() = _uiState

    /** The tab host's state: the menu it loads ([loadData]) for all of its tabs. */
    private val hostState = MutableStateFlow<AccountUiState>(AccountUiState.Loading(false))
    val uiState: StateFlow<AccountUiState> = hostState.asStateFlow()

    private val hostEvents = MutableSharedFlow<AccountEvent>(extraBufferCapacity = 1)
    val events = hostEvents.asSharedFlow()

    /** The signed-in session; the host shows every tab only while it holds a token. */
    val accountManager get() = rewardsDeepLinkManager.accountManager

    /** True while the customer is signed out: the account tab then shows the guest menu. */
    val nonLoginRewardsFlow = MutableStateFlow(!accountManager.hasAuthToken())

    /** Set by a link that carried another shopper's id; the host asks once on the rewards tab. */
    var emailMismatch: Boolean = state.get<Boolean>("emailMismatch") ?: false

    private var tabPosition: Int =
        state.get<AccountTabType>("accountTabType")?.tabPosition ?: state.get<Int>("tabPosition") ?: 0

    private var selectedTab: AccountTabType = AccountTabType.entries.getOrElse(tabPosition) { AccountTabType.ACCOUNT }

    /** Events the link asked for, sent once the screen shows ([emitPendingEvents]). */
    private val pendingEvents = buildList {
        if (state.get<Boolean>("appFeedback") == true) add(AccountEvent.OpenAppFeedback)
        if (state.get<Boolean>("teldaRia") == true) add(AccountEvent.OpenMembershipPage(selectedTab))
    }.toMutableList()

    /**
     * One slot of extra buffer lets tryEmit hand over an event while a collector is busy. A second
     * event before that one is taken is dropped, and with no collector at all the event is lost.
     */
    private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventsFlow = _events.asSharedFlow()

    val menuData: MenuData by lazy { menuDisplayState.menuData }

    private val disposables: CompositeDisposable = CompositeDisposable()

    sealed class UiEvent {
        data object OpenMembershipPage : UiEvent()
        data class UpdateAdapterItem(val position: Int) : UiEvent()
        data class OpenOnlineOrder(val recentOrder: RecentOrder) : UiEvent()
        data object ShowGuestPage : UiEvent()
        data object Authorise : UiEvent()
        data object OpenValriNoPage : UiEvent()
        data object OpenAdventCalendar : UiEvent()
        data object OpenAccountTab : UiEvent()
    }

    sealed class ViewState {
        data class Content(val items: List<ViewTypes>) : ViewState()
        data object Loading : ViewState()
    }

    sealed class AccountUiState {
        /** isSRToggleEnabled: a pull-to-refresh started the load, so the tabs stay shown under it. */
        data class Loading(val isSRToggleEnabled: Boolean) : AccountUiState()
        data class NoInternet(val hasInternet: Boolean) : AccountUiState()
        data class Content(val menuData: MenuData) : AccountUiState()
        data class Error(val runnable: Runnable, val throwable: Throwable) : AccountUiState()
    }

    sealed class AccountEvent {
        data object HideProgress : AccountEvent()
        data object ShowEmailMismatchDialog : AccountEvent()
        data object OpenAppSettings : AccountEvent()
        data object OpenAppFeedback : AccountEvent()
        data object OpenHelpAndContact : AccountEvent()
        data object OpenAccountRewardsPage : AccountEvent()
        data class OpenVoucherDetailsPage(val voucher: Voucher) : AccountEvent()
        data class OpenMembershipPage(val accountTabType: AccountTabType) : AccountEvent()
    }

    fun emitEvent(event: AccountEvent) {
        hostEvents.tryEmit(event)
    }

    fun emitPendingEvents() {
        while (pendingEvents.isNotEmpty() && hostEvents.tryEmit(pendingEvents[0])) pendingEvents.removeAt(0)
    }

    fun resolveTabPosition(): Int = tabPosition

    fun setTabPosition(position: Int) {
        tabPosition = position
    }

    fun getCurrentTabIndex(): Int = selectedTab.tabPosition

    fun selectTab(tabType: AccountTabType) {
        selectedTab = tabType
    }

    /**
     * Builds the menu of every tab: the guest menu while signed out, else the member's refresh (the customer
     * from the server, or from what is stored when offline; membership and CRM state; vouchers, rewards and the
     * golden ticket; the first-to-buy banner) and the member menu built from it ([MemberMenuBuilder]).
     */
    fun loadData(isSRToggleEnabled: Boolean = true) {
        hostState.value = AccountUiState.Loading(isSRToggleEnabled)
        val signedIn = accountManager.hasAuthToken()
        nonLoginRewardsFlow.value = !signedIn
        val menu: Single<MenuData> = if (!signedIn) {
            Single.fromCallable { MenuAndPreferenceCallable(menuDependencies, 0).call() as MenuData }
        } else {
            val services = menuDependencies.sendCustomerPostcodeUseCase
            services.personalDetailsRetrofitService.fetchPersonalDetails()
                .map(PostcodeSaver(services))
                .onErrorReturn(CustomerFallbackMapper(services))
                .flatMap(CustomerModelSingleMapper(menuDependencies))
                .flatMap(CrmAvailabilitySaver(menuDependencies))
                .flatMap(VoucherMemberDataMapper(menuDependencies.voucherInteractor))
                .flatMap(FirstToBuyMapper(menuDependencies.firstToBuyInteractor))
                .map(MemberMenuBuilder(accountPreferencesManager.valriNoBanner?.isFLBannerVisible, menuDependencies))
        }
        disposables.add(
            menu.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { hostState.value = AccountUiState.Content(it) },
                    { hostState.value = AccountUiState.Error({ loadData(false) }, it) }
                )
        )
    }

    init {
        if (!state.contains("menuData")) loadData(false)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun updateOnlineOrder(order: RecentOrder?) {
        val menuData = this.menuData

        // Only the first OrdersItem in the menu is updated. If there is none, nothing changes and
        // no event is sent.
        val ordersItem = menuData.menuItems.firstOrNull { it is OrdersItem } as? OrdersItem

        ordersItem?.let {
            // A null order clears the recent orders; otherwise the list holds exactly that one
            // order.
            it.recentOrders = if (order == null) {
                mutableListOf()
            } else {
                mutableListOf(order)
            }

            // The position is the item's index in menuData.menuItems, so the adapter's list must
            // follow the same order.
            updateAdapterItem(menuData.menuItems.indexOf(it))
        }
    }

    /** Fetches the customer's most recent online order for the orders row; a failure leaves the row without one. */
    fun loadOrders() {
        disposables.add(
            ordersRepository.getOrderReceipts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { updateOnlineOrder((it as RecentOrderContainer).recentOrder) },
                    { AppLogger.logError(it) }
                )
        )
    }

    fun openRecentOrderDetails(recentOrder: RecentOrder) {
        _events.tryEmit(UiEvent.OpenOnlineOrder(recentOrder))
    }

    fun openValriNoEditPage() {
        valriNoTracker.trackEditOpened("account")
        _events.tryEmit(UiEvent.OpenValriNoPage)
    }

    /** Hides the first banner still shown; it stays hidden for this menu. */
    fun dismissAccountBanner() {
        val banner = menuData.menuItems.filterIsInstance<AccountAnimationItem>().firstOrNull { !it.isDismissed } ?: return
        banner.isDismissed = true
        if (banner.bannerType == BannerType.CHRISTMAS) accountPreferencesManager.setChristmasBannerDismissed(true)
        updateAdapterItem(menuData.menuItems.indexOf(banner))
    }

    /** The Christmas banner opens the advent calendar; the spend-and-stretch banner the membership page. */
    fun onAccountBannerClicked() {
        val banner = menuData.menuItems.filterIsInstance<AccountAnimationItem>().firstOrNull { !it.isDismissed } ?: return
        accountTracker.trackBannerTapped()
        _events.tryEmit(
            if (banner.bannerType == BannerType.CHRISTMAS) UiEvent.OpenAdventCalendar else UiEvent.OpenMembershipPage
        )
    }

    /** The dismissal is stored for the account, so the banner stays away on later visits. */
    fun dismissValriNoBanner() {
        accountPreferencesManager.setValriNoBannerDismissed(true)
        val item = menuData.menuItems.filterIsInstance<ValriNoItem>().firstOrNull() ?: return
        item.isBannerDismiss = true
        updateAdapterItem(menuData.menuItems.indexOf(item))
    }

    /**
     * A menu built for a signed-in customer whose session has ended: what the sign-in stored is cleared (the host
     * builds its tabs from the stored token) and the account tab reopens with the guest menu.
     */
    fun startIfUserNotAuthorised() {
        if (!menuDisplayState.needsLogin && !tokenManager.isSignedIn()) {
            tokenManager.signOut()
            _events.tryEmit(UiEvent.OpenAccountTab)
        }
    }

    /** Signs the customer out and reopens the account tab, which then shows the guest menu. */
    fun startLogout() {
        accountTracker.trackAccountLogout()
        tokenManager.signOut()
        _events.tryEmit(UiEvent.OpenAccountTab)
    }

    fun updateAdapterItem(position: Int) {
        // The tryEmit result is ignored, so a dropped update fails silently.
        _events.tryEmit(UiEvent.UpdateAdapterItem(position))
    }
}
