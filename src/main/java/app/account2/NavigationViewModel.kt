/*
 * Acts as a one-way event bus from screens to whatever collects eventFlow: each method wraps its
 * arguments in one NavigationEvent subclass and pushes it with tryEmit, which never suspends. The
 * shared flow has no replay, so an event emitted while nothing is collecting is dropped and not
 * kept for a later collector. While a collector is present but busy, at most one event waits in
 * the buffer and a further tryEmit fails. Methods that return Boolean pass that success flag back
 * to the caller; the others discard it. Callbacks such as onProductAdded and the snackbar
 * listeners travel inside the events, and the collector decides whether to invoke them.
 */
package app.account2

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import com.renlelio.android.R
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.enums.MelroFenCloseType
import com.renlelio.android.core.models.product.ServiceModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class NavigationViewModel : ViewModel() {

    private val viewState = MutableStateFlow<NavigationViewModel.ViewState>(NavigationViewModel.ViewState.Loading)

    // One slot of buffer so tryEmit can hand over an event while the collector is busy
    val events = MutableSharedFlow<NavigationViewModel.NavigationEvent>(extraBufferCapacity = 1)
    /**
     * Read-only view for collectors; events itself is public and mutable, so any code holding it
     * can also emit directly, as sendEvent does.
     */
    val eventFlow = events.asSharedFlow()

    internal fun openScanOrRequestPermission(isFromWishList: Boolean, isFromInStore: Boolean) {
        events.tryEmit(NavigationViewModel.NavigationEvent.OpenScanOrRequestPermission(isFromWishList, isFromInStore))
    }

    /**
     * When omitted, resId stays 0 and bundle stays null, and the event's uri is never set here.
     * Returns the tryEmit result, so false means the buffer was full and nothing was sent.
     */
    internal fun selectBottomNavigationTab(
        tabType: BottomNavTabType,
        @IdRes resId: Int = 0,
        bundle: Bundle? = null
    ): Boolean {
        return events.tryEmit(
            NavigationViewModel.NavigationEvent.SelectBottomNavigationTabAndNavigate(
                resId = resId,
                tabType = tabType,
                bundle = bundle
            )
        )
    }

    /**
     * Overload keyed by an id rather than a BottomNavTabType; the args are meant for the start
     * destination of the restarted graph. Unlike the other overload it returns nothing, so a
     * failed emit goes unnoticed by the caller.
     */
    internal fun selectBottomNavigationTab(@IdRes itemId: Int, startDestinationArgs: Bundle) {
        events.tryEmit(
            NavigationViewModel.NavigationEvent.SelectBottomNavigationTabWithArgsAndRestartGraph(
                itemId,
                startDestinationArgs
            )
        )
    }

    /** Marks the basket tab as the selected one without opening it again. */
    fun setSelectedWebBasketItem() {
        events.tryEmit(NavigationViewModel.NavigationEvent.SelectBottomNavTabSilently(R.id.basket))
    }

    /**
     * The caller gets false only when a collector exists and the single buffer slot is already
     * taken; with no collector, tryEmit reports true even though the event is lost.
     */
    internal fun navigateWithAuthentication(@IdRes resId: Int, args: Bundle?): Boolean {
        return events.tryEmit(
            NavigationViewModel.NavigationEvent.NavigateWithAuthentication(
                resId,
                args
            )
        )
    }

    /**
     * nextScreen is fixed at -1 whatever the caller passes; only isRegister varies, defaulting to
     * false.
     */
    internal fun startAuthorize(forceRegister: Boolean = false) {
        events.tryEmit(
            NavigationViewModel.NavigationEvent.StartAuthorize(
                isRegister = forceRegister,
                nextScreen = -1
            )
        )
    }

    /**
     * onProductAdded is carried inside the event and runs only if a collector handles AddToBasket
     * and calls it. A false return means the event never left, so the callback will not fire
     * either.
     */
    fun addToBasket(
        skuId: String,
        quantity: Int,
        services: List<ServiceModel>,
        asafProperties: ASAFProperties?,
        throwMaxItemsQuantityWarning: Boolean,
        onProductAdded: (BasketCache) -> Unit
    ): Boolean {
        return events.tryEmit(
            NavigationViewModel.NavigationEvent.AddToBasket(
                skuId,
                quantity,
                services,
                asafProperties,
                throwMaxItemsQuantityWarning,
                onProductAdded
            )
        )
    }

    internal fun showBasketAnimation(imageUrl: String) {
        events.tryEmit(NavigationViewModel.NavigationEvent.ShowBasketAnimation(imageUrl))
    }

    /**
     * email defaults to an empty string and expressCheckoutBasketId to null, and both are
     * forwarded unchanged.
     */
    fun openCheckoutActivity(
        shouldAuthorise: Boolean,
        email: String = "",
        expressCheckoutBasketId: String? = null
    ): Boolean = events.tryEmit(
        NavigationViewModel.NavigationEvent.OpenCheckoutActivity(
            shouldAuthorise = shouldAuthorise,
            email = email,
            expressCheckoutBasketId = expressCheckoutBasketId
        )
    )

    /**
     * isNavigateToBasket is stored as the event's undoType, so collectors read this flag under a
     * different name. onShown and onDismissed default to no-op lambdas, so the event never carries
     * null for them.
     */
    fun showSnackbar(
        message: String,
        isNavigateToBasket: Boolean = false,
        onClickUndo: View.OnClickListener? = null,
        onShown: (Snackbar) -> Unit = { },
        onDismissed: (Snackbar) -> Unit = { }
    ): Boolean {
        return events.tryEmit(
            NavigationViewModel.NavigationEvent.ShowSnackbar(
                message = message,
                undoType = isNavigateToBasket,
                onClick = onClickUndo,
                onShown = onShown,
                onDismissed = onDismissed
            )
        )
    }

    /**
     * [showSnackbar] with an action: [undoAction] gives the snackbar its undo button, and
     * [snackbarActionClickListener] runs when the action is tapped.
     */
    fun showSnackbarWithDefaults(
        message: String,
        undoAction: Boolean,
        snackbarActionClickListener: (View) -> Unit,
        onShown: (Snackbar) -> Unit = { }
    ): Boolean = showSnackbar(message, undoAction, View.OnClickListener(snackbarActionClickListener), onShown)

    /**
     * isClickedOnCard is always false when the event comes from here; an event with true can only
     * arrive through sendEvent or direct emission.
     */
    fun showMembershipCard(isPartnerDiscount: Boolean, showOptions: Boolean = true) {
        events.tryEmit(
            NavigationViewModel.NavigationEvent.ShowMembershipCard(
                isPartnerDiscount,
                showOptions,
                false
            )
        )
    }

    /**
     * Route for events with no dedicated method, such as PopBackStack, RestartApp or NavigateTo;
     * the tryEmit result is discarded.
     */
    fun sendEvent(event: NavigationViewModel.NavigationEvent) {
        events.tryEmit(event)
    }

    fun onWishListItemAddedOrRemoved(wishlistId: String, isAdd: Boolean) {
        events.tryEmit(NavigationViewModel.NavigationEvent.AddOrRemoveWishlistItem(wishlistId, isAdd))
    }

    /**
     * isTyped is passed through as a non-null flag, unlike BarcodeScanned, where it is nullable.
     */
    fun onProductScanned(productId: String, isTyped: Boolean) {
        events.tryEmit(NavigationViewModel.NavigationEvent.ProductScanned(productId, isTyped))
    }

    /**
     * Each subclass is a plain payload for the collector. Data classes that hold lambdas or
     * View.OnClickListener compare those members by reference, so two events built with fresh
     * lambdas are never equal even when every other field matches.
     */
    sealed class NavigationEvent {
        data class SelectBottomNavigationTab(@IdRes val itemId: Int) : NavigationViewModel.NavigationEvent()

        data class ClearFragmentsFromStack(val count: Int) : NavigationViewModel.NavigationEvent()

        /**
         * Both resId and uri have defaults, so a destination can be given either way. With the
         * defaults, resId is 0 and uri is null.
         */
        data class SelectBottomNavigationTabAndNavigate(
            @IdRes val resId: Int = 0,
            val uri: Uri? = null,
            val tabType: BottomNavTabType,
            val bundle: Bundle?
        ) : NavigationViewModel.NavigationEvent()

        data class SelectBottomNavigationTabAndNavigateByDeeplink(val uri: Uri, val bundle: Bundle?) : NavigationViewModel.NavigationEvent()

        data class SelectBottomNavigationTabWithArgsAndRestartGraph(
            @IdRes val itemId: Int,
            val startDestinationArgs: Bundle?
        ) : NavigationViewModel.NavigationEvent()

        data class SetBasketCount(val count: Long) : NavigationViewModel.NavigationEvent()

        data class NavigateWithAuthentication(@IdRes val resId: Int, val args: Bundle?) : NavigationViewModel.NavigationEvent()

        data class SelectBottomNavTabAndClearCurrentStack(@IdRes val itemId: Int) : NavigationViewModel.NavigationEvent()

        /**
         * A bare constructor call yields navType "homepageComponent" paired with R.id.basket.
         */
        data class SelectBottomNavTabWithNavigationOriginForTracking(
            val navType: String = "homepageComponent",
            @IdRes val itemId: Int = R.id.basket
        ) : NavigationViewModel.NavigationEvent()

        data class ShowBasketAnimation(val imageUrl: String) : NavigationViewModel.NavigationEvent()

        data class OpenScanOrRequestPermission(val isFromWishList: Boolean, val isFromInStore: Boolean) : NavigationViewModel.NavigationEvent()

        data object ScanUnavailable : NavigationViewModel.NavigationEvent()

        data object ProductShared : NavigationViewModel.NavigationEvent()

        data class OpenLipstickTryOnOrRequestPermission(val productId: String, val sku: String) :
            NavigationViewModel.NavigationEvent()

        data class OpenViewInRoomOrRequestPermission(val productId: String, val sku: String) :
            NavigationViewModel.NavigationEvent()

        /**
         * isTyped is nullable here, so a collector must handle a third, unknown case that
         * ProductScanned cannot produce.
         */
        data class BarcodeScanned(val productId: String, val fromInStore: Boolean, val barcode: String, val isTyped: Boolean?) :
            NavigationViewModel.NavigationEvent()

        data class ProductScanned(val productId: String, val isTyped: Boolean) : NavigationViewModel.NavigationEvent()

        data class QRcodeScanned(val productId: String, val fromInStore: Boolean) : NavigationViewModel.NavigationEvent()

        data object ClearAllBackStacks : NavigationViewModel.NavigationEvent()

        data class UpdateRewardsBadge(val visible: Boolean) : NavigationViewModel.NavigationEvent()

        data class OpenCheckStockOrRequestPermission(
            val productId: String,
            val sku: String,
            val checkStoreType: Boolean,
            val analyticCategory: String,
            val shouldHideStorePhone: Boolean
        ) : NavigationViewModel.NavigationEvent()

        data class OpenCheckoutActivity(val shouldAuthorise: Boolean, val email: String, val expressCheckoutBasketId: String?) :
            NavigationViewModel.NavigationEvent()

        data class StartAuthorize(val isRegister: Boolean, val nextScreen: Int) :
            NavigationViewModel.NavigationEvent()

        data class ShowSnackbar(
            val message: String,
            val undoType: Boolean,
            val onClick: View.OnClickListener?,
            val onShown: (Snackbar) -> Unit,
            val onDismissed: (Snackbar) -> Unit
        ) : NavigationViewModel.NavigationEvent()

        data class AddOrRemoveWishlistItem(val wishlistId: String, val isAdd: Boolean) : NavigationViewModel.NavigationEvent()

        data class OpenShopFinderOrRequestPermission(val bundle: Bundle? = null) : NavigationViewModel.NavigationEvent()

        /**
         * Mirrors the addToBasket parameters one to one, including the callback the collector is
         * expected to invoke with the resulting BasketCache.
         */
        data class AddToBasket(
            val skuId: String,
            val quantity: Int,
            val services: List<ServiceModel>,
            val asafProperties: ASAFProperties?,
            val throwMaxItemsQuantityWarning: Boolean,
            val onProductAdded: (BasketCache) -> Unit
        ) : NavigationViewModel.NavigationEvent()

        /**
         * Defaults match showMembershipCard: showOptions is true and isClickedOnCard is false
         * unless set explicitly.
         */
        data class ShowMembershipCard(
            val isPartnerDiscount: Boolean,
            val showOptions: Boolean = true,
            val isClickedOnCard: Boolean = false
        ) : NavigationViewModel.NavigationEvent()

        data class MelroFenReceived(val type: MelroFenCloseType) : NavigationViewModel.NavigationEvent()

        data class ShareProduct(val productWebUrl: String) : NavigationViewModel.NavigationEvent()

        data class ShowMessage(val message: String) : NavigationViewModel.NavigationEvent()

        data class NavigateTo(@IdRes val destinationId: Int, val args: Bundle?) : NavigationViewModel.NavigationEvent()

        data class SelectBottomNavTabSilently(@IdRes val itemId: Int) : NavigationViewModel.NavigationEvent()

        data class PopBackStack(val count: Int) : NavigationViewModel.NavigationEvent()

        data object RestartApp : NavigationViewModel.NavigationEvent()

        data object ActivityResultReceived : NavigationViewModel.NavigationEvent()
    }

    /**
     * Loading is the only state defined and is the initial value held by viewState.
     */
    sealed class ViewState {
        data object Loading : NavigationViewModel.ViewState()
    }
}
