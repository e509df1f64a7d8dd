/*
 * Drives an in-store screen: refreshSelectedStore reads the saved store and account data, builds
 * one InStoreState per card for the current user type, and publishes it through the state
 * StateFlow, or an offline error instead. Card taps go through onCardClicked, which tracks
 * analytics and emits one-shot navigation events on the actions SharedFlow. Flags recorded before
 * a sign-in redirect tell the caller which card started it. The view model keeps the last selected
 * store so that a store-choice event is logged only when the selection changes.
 */
package com.renlelio.android.instore.presentation.instore

import app.account2.AccountState
import app.analytics9.InStoreTracker
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.instore.domain.select_store.SelectStoreInterActor
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.ui.model.instore.card.CardInStoreType
import com.renlelio.android.ui.model.instore.card.InStoreState
import com.renlelio.android.ui.model.instore.card.InStoreState.UserType
import com.renlelio.android.ui.model.instore.promo.PromoInStoreType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.basket.state.BasketStateChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.membercard.MemberCardStore
import app.preferences.AccountPreferences

@HiltViewModel
class InStoreViewModel @Inject constructor(
  val featureFlags: BasketStateChecker,
  val accountManager: AccountState,
  val membershipRepository: MemberCardStore,
  val accountPreferencesManager: AccountPreferences,
  val selectedStoreInteractor: SelectStoreInterActor,
  val inStoreTracker: InStoreTracker,
  private val networkManager: NetworkManager,
) : ViewModel() {

  private var selectedStore: Store? = null

  /**
   * Set true only when a guest taps the orders card, so the sign-in flow is known to have started
   * from orders.
   */
  var ordersSelected: Boolean = false
    private set

  /**
   * Starts true, but any guest tap on orders sets it back to false through applyFlags.
   */
  var accountCardShown = true
    private set

  private lateinit var userType: UserType

  val mutableState = MutableStateFlow<ViewState>(ViewState.ShowInStore())
  val state = mutableState
    .asStateFlow()

  /**
   * One extra buffer slot lets tryEmit succeed while a collector is busy with the previous action.
   * With no collector at all, emitted actions are not kept for later subscribers.
   */
  private val mutableActions = MutableSharedFlow<InStoreAction>(extraBufferCapacity = 1)
  val actions = mutableActions.asSharedFlow()

  init {
    trackAccountInStoreOverlay()
  }

  /**
   * Both parameters default to false, so setting one flag always clears the other. A guest tapping
   * orders gives ordersSelected = true and accountCardShown = false.
   */
  private fun applyFlags(
    ordersSelected: Boolean = false,
    accountCardShown: Boolean = false,
  ) {
    this.ordersSelected = ordersSelected
    this.accountCardShown = accountCardShown
  }

  /**
   * Analytics are sent only when isTrackSkipped is true, which is how onCardClicked calls it.
   * Members open the card, logged-in non-members get OpenTeldaRia, and guests are sent to sign-in.
   */
  fun onMyJlCardClicked(userType: UserType, isTrackSkipped: Boolean) {
    if (isTrackSkipped) {
      inStoreTracker.trackInStoreMode("my john lewis card")
    }
    if (userType is InStoreState.Logged) {
      if (userType.isMyJLMember) {
        mutableActions.tryEmit(InStoreAction.OpenCard(false))
      } else {
        mutableActions.tryEmit(InStoreAction.OpenTeldaRia)
      }
    } else {
      applyFlags(accountCardShown = true)
      inStoreTracker.trackSignInAction()
      mutableActions.tryEmit(InStoreAction.OpenSignIn)
    }
  }

  fun onOrdersClicked(userType: UserType, isTrackSkipped: Boolean) {
    if (isTrackSkipped) {
      inStoreTracker.trackInStoreMode("orders & receipts")
    }
    if (userType is InStoreState.Logged) {
      if (userType.isMyJLMember) {
        mutableActions.tryEmit(InStoreAction.OpenOrdersAndReceipts)
      } else {
        // The CRM flag comes from account preferences and reads as false when the key is absent.
        mutableActions.tryEmit(
          InStoreAction.OpenOrders(
            accountPreferencesManager.preferences.getBoolean("isCrmAvailable", false),
            membershipRepository.isMyJlMember(),
          ),
        )
      }
    } else {
      applyFlags(ordersSelected = true)
      inStoreTracker.trackSignInAction()
      mutableActions.tryEmit(InStoreAction.OpenSignIn)
    }
  }

  private fun trackAccountInStoreOverlay() {
    inStoreTracker.trackAccountInStoreMode()
  }

  fun onCardClicked(inStoreState: InStoreState) {
    when (inStoreState.cardInStoreType) {
      CardInStoreType.BARCODE -> {
        inStoreTracker.trackInstoreBarcodeOverlay()
        mutableActions.tryEmit(InStoreAction.OpenCaptureActivity)
      }
      // ORDERS and MY_JL_CARD hand off to the public click handlers, so their tracking and guest
      // sign-in handling stay the same.
      CardInStoreType.ORDERS -> onOrdersClicked(inStoreState.userType, true)
      CardInStoreType.MY_JL_CARD -> onMyJlCardClicked(inStoreState.userType, true)
      CardInStoreType.PARTNER_DISCOUNT_CARD -> {
        inStoreTracker.trackInStoreMode("partner discount card")
        (inStoreState.userType as? InStoreState.Logged)?.run {
          mutableActions.tryEmit(InStoreAction.OpenCard(isPartnerDiscount))
        }
      }
    }
  }

  fun refreshSelectedStore() {
    val store = selectedStoreInteractor.inStorePreferencesManager.getSelectedStore()
    // Compares with the store remembered from the previous call, so refreshing the same store
    // again logs nothing. Clearing the selection and choosing a store afterwards logs again.
    if (store != null && selectedStore?.storeId != store.storeId) {
      val name = store.name.orEmpty()
      inStoreTracker.tracker.logEventWithParams(
        "jl:account:in-store mode:choose a store:${name.lowercase()}",
        "account",
        "in-store mode",
      )
    }
    // Publishes the store right away, before the membership lookups below.
    val showState = ViewState.ShowInStore(store)
    mutableState.value = showState
    selectedStore = store

    val memberData = membershipRepository.getMemberData()
    val isLogged = accountManager.hasAuthToken()
    // With no member data, a logged-in user still becomes Logged, with both member flags false.
    val isMyJlMember = memberData?.isMyJLMember ?: false
    val isPartner = membershipRepository.isPartnership()
    val isPartnerDiscount = memberData?.isPartnerDiscount ?: false

    userType = if (isLogged) {
      InStoreState.Logged(isMyJlMember, isPartner, isPartnerDiscount)
    } else {
      InStoreState.Guest()
    }

    // Every card shares the same userType and differs only in its type, so the UI decides per card
    // what to show.
    mutableState.value = ViewState.ShowInStore(
      store = store,
      barcode = InStoreState(userType, CardInStoreType.BARCODE),
      orders = InStoreState(userType, CardInStoreType.ORDERS),
      myJlCard = InStoreState(userType, CardInStoreType.MY_JL_CARD),
      partnerCard = InStoreState(userType, CardInStoreType.PARTNER_DISCOUNT_CARD),
      promo = InStoreState(
        userType = userType,
        promoInStoreType = PromoInStoreType.SUMMER_PROMO,
      ),
    )

    // Offline replaces the content state, but selectedStore and userType have already been updated
    // for the next refresh.
    if (!networkManager.isOnline()) {
      mutableState.value = ViewState.Error(isNoInternet = true)
    }
  }

  sealed class InStoreAction {
    data object OpenSelectStore : InStoreAction()
    data object OpenSummerPromo : InStoreAction()
    data object OpenOrdersAndReceipts : InStoreAction()
    data object OpenTeldaRia : InStoreAction()
    data class OpenStoreDetails(val store: Store) : InStoreAction()
    data class OpenCard(val isPartnerDiscount: Boolean) : InStoreAction()
    data class OpenDepartmentList(val store: Store) : InStoreAction()
    data object OpenSignIn : InStoreAction()
    data object OpenCaptureActivity : InStoreAction()
    data class OpenOrders(val isCRMAvailable: Boolean, val isMyJLMember: Boolean) :
      InStoreAction()
  }

  /**
   * ShowInStore defaults every field to null, so the initial empty state and the store-only state
   * use the same type as the full one.
   */
  sealed class ViewState {

    data class ShowInStore(
      val store: Store? = null,
      val barcode: InStoreState? = null,
      val orders: InStoreState? = null,
      val myJlCard: InStoreState? = null,
      val partnerCard: InStoreState? = null,
      val promo: InStoreState? = null,
    ) : ViewState()

    data class Error(
      val isNoInternet: Boolean = false,
      val throwable: Throwable? = null,
    ) : ViewState()
  }
}
