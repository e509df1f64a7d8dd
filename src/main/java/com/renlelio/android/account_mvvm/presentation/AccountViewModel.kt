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
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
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
import app.vouchers2.VoucherAccountState as AccountState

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
    private val rewardsDeepLinkManager: AccountState,
    val accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment,
) : ViewModel() {

    val menuDisplayState = AccountFragmentArgs.fromSavedStateHandle(state)

    /**
     * Starts as Loading until a Content list is published.
     */
    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val uiStateFlow = _uiState.asStateFlow()

    /** The screen publishes the menu it already holds through this, without waiting for a load. */
    val uiState: MutableStateFlow<ViewState> get() = _uiState

    /**
     * One slot of extra buffer lets tryEmit hand over an event while a collector is busy. A second
     * event before that one is taken is dropped, and with no collector at all the event is lost.
     */
    private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    val eventsFlow = _events.asSharedFlow()

    val menuData: MenuData = menuDisplayState.menuData

    private val disposables: DisposableBag = DisposableBag()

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

    /** A menu built for a signed-in customer is rebuilt once the customer is no longer signed in. */
    fun startIfUserNotAuthorised() {
        if (!menuDisplayState.needsLogin && !tokenManager.isSignedIn()) {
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
