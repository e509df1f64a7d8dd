/*
 * BasketFragment shows the basket as a Compose screen and turns taps and view-model events into
 * navigation, dialogs and view-model calls. Callbacks from BasketScreenContent go either straight
 * to BasketViewModel or through handlers here. The view model answers through eventFlowReadOnly,
 * which the init block collects while the fragment is at least STARTED, next to
 * navigationViewModel's eventFlow. Removing an item at quantity zero takes two steps: the quantity
 * handlers park the item in the pending fields, then the confirmation dialog either removes it or
 * clears the fields. The basket is fetched each time the view is created and again whenever a
 * result arrives under backStackResultKey().
 */
package com.renlelio.android.basket.presentation

import app.compose.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account2.NavigationViewModel
import com.renlelio.android.R
import app.promo.model.BasketProduct2
import app.promo.model.BasketService2
import com.renlelio.android.core.exceptions.Auth0DownException
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentArgs
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentArgs
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.search.presentation.SearchFragmentArgs
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragmentArgs
import com.renlelio.android.ui.dialog.data.base.TypeView
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistItemComponentData
import com.renlelio.android.ui.dialog.data.component_data.wishlits.WishlistsComponentData
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.dialogs.SignInDialog
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setPositiveButton2
import kotlinx.coroutines.launch
import navigation.Navigator
import theme.setThemedContent
import app.util2.isTabletResource
import app.ui.compose2.JLAppBar

class BasketFragment : BasketBaseFragment<BasketViewModel>() {

    override val navigationTitleEnabled = null

    override val screenTitle: String
        get() = getString(R.string.basket_screen_title)

    /**
     * Holds the product waiting for removal between checkQuantityDialog and the buttons of
     * showQuantityDialog; either button sets it back to null.
     */
    var pendingProduct: BasketProduct2? = null
    /**
     * Set together with pendingServiceId by checkServiceQuantityDialog. It is independent of
     * pendingProduct, so if both are set, confirming removes both.
     */
    var pendingService: BasketService2? = null
    var pendingServiceId: String? = null

    /**
     * Scoped to this fragment through viewModels(), so the instance is created on first access and
     * kept across configuration changes.
     */
    val viewModel: BasketViewModel by viewModels()

    /**
     * Observe wishlist navigation events and basket events while started
     */
    init {
        // lifecycleScope exists from construction, so collection can be set up in init;
        // repeatOnLifecycle stops the collector below STARTED and restarts it each time the
        // fragment is started again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventFlow.collect {
                    when (it) {
                        is NavigationViewModel.NavigationEvent.AddOrRemoveWishlistItem -> {
                            val wishlistId = it.wishlistId
                            // Both branches use viewModel.lastQuoteId; isAdd true adds to
                            // wishlistId, false removes from it.
                            if (it.isAdd) viewModel.addToWishlist(
                                wishlistId,
                                viewModel.lastQuoteId
                            )
                            else viewModel.executeRemoveFromWishlist(wishlistId, viewModel.lastQuoteId)
                        }

                        else -> Unit
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // hideProgress runs for every basket event before the when, so a visible spinner
                // is dismissed whichever event arrives, without the cart-viewed tracking that
                // hideLoading adds.
                viewModel.eventFlowReadOnly.collect { event ->
                    hideProgress()
                    when (event) {
                        is BasketViewModel.BasketEvent.ProductClick -> {
                            // orEmpty gives PDPFragmentArgs non-null strings; for example, a
                            // product whose skuId is null navigates with skuId "".
                            val productId = event.productId.orEmpty()
                            val skuId = event.skuId.orEmpty()

                            // The product destination opens with the bottom navigation hidden.
                            val configuration = FragmentConfiguration(
                                hideBottomNavigationView = true,
                            )

                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@BasketFragment,
                                destinationId = R.id.q_core,
                                args = PDPFragmentArgs(
                                    productId = productId,
                                    fragmentConfiguration = configuration,
                                    skuId = skuId
                                ).toBundle()
                            )
                        }

                        is BasketViewModel.BasketEvent.QuantityChanged -> navigationViewModel.events.tryEmit(
                            NavigationViewModel.NavigationEvent.SetBasketCount(event.count)
                        )

                        BasketViewModel.BasketEvent.ShowNotLoggedIn -> {
                            // The first lambda calls startAuthorize(true) and the second calls
                            // startAuthorize() with its default; the third does nothing. The
                            // dialog is shown through the activity's fragment manager under the
                            // tag "AlertTag".
                            SignInDialog(
                                requireActivity(),
                                "AlertTag",
                                { navigationViewModel.startAuthorize(true) },
                                { navigationViewModel.startAuthorize() },
                                { }
                            ).showIfNotShown(requireActivity().supportFragmentManager)
                        }

                        is BasketViewModel.BasketEvent.OpenCheckout -> {
                            val throwable = event.throwable
                            // A failed checkout request goes to error handling and never opens
                            // checkout; with the sign-in service down, the shopper may go on by e-mail.
                            if (throwable is Auth0DownException) {
                                Navigator.navigateToDestinationWithDefaults(this@BasketFragment, R.id.auth0DownDialogFragment)
                            } else if (throwable != null) {
                                // The lambda given to handleError re-issues the same checkout
                                // request through getCheckoutShouldAuthorize.
                                handleError({ viewModel.getCheckoutShouldAuthorize() }, throwable)
                            } else {
                                // Only an event without a throwable reaches this branch, and its
                                // shouldAuthorize flag is passed on unchanged.
                                navigationViewModel.openCheckoutActivity(event.shouldAuthorize)
                            }
                        }

                        // The three wishlist errors use different dialogs: the full error has a
                        // title and message, the limit error uses MessageDialog keyed
                        // "wish_list_limit", and the generic error has only a message.
                        BasketViewModel.BasketEvent.ShowWishlistFullError -> {
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.wish_list_full_title)
                                setMessage(R.string.wish_list_full_message)
                                setPositiveButton2()
                            }.show()
                        }

                        BasketViewModel.BasketEvent.ShowWishlistLimitError -> {
                            MessageDialog.showDefault(requireActivity(), "wish_list_limit")
                        }

                        BasketViewModel.BasketEvent.ShowGenericToWishListError -> {
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setMessage(R.string.generic_error_setting_up_items_for_save)
                                setPositiveButton2()
                            }.show()
                        }

                        BasketViewModel.BasketEvent.ShowMultipleWishlistPicker -> {
                            val title = getString(R.string.choose_wishlist_to_move_to_dialog_title)
                            // The items are read from syriTraItemsView when the event arrives, so
                            // the picker shows the list as it stands at that moment.
                            val items = viewModel.syriTraItemsView
                            moveToWishlistDialogComponent(
                                title = title,
                                items = items
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it is in place before results come back. The result bundle is
        // ignored: any result refetches the basket, calls setSelectedWebBasketItem and shows the
        // loading indicator.
        setFragmentResultListener(backStackResultKey()) { _, _ ->
            viewModel.getBasket()
            navigationViewModel.setSelectedWebBasketItem()
            setLoadingIndicatorVisibility(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the ComposeView is detached, which matches a fragment whose view can outlive
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setThemedContent {
            // onQuantityDialogSelect and onQuantityChanged both go to checkQuantityDialog, so the
            // picker and inline changes share the zero-quantity confirmation; the service
            // callbacks share checkServiceQuantityDialog the same way.
            Scaffold(
                topBar = {
                    JLAppBar()
                },
                backgroundColor = AppTheme.colors().background,
            ) { padding ->
                BasketScreenContent(
                    padding = padding,
                    onShowLoading = this@BasketFragment::showLoading,
                    onHandleError = ::handleError,
                    onHideLoading = ::hideLoading,
                    onCheckout = ::onCheckoutClick,
                    onContinueShopping = ::onContinueShoppingClick,
                    onSyriTra = ::onSyriTraButtonClick,
                    onProductClick = viewModel::onProductClick,
                    onQuantityDialogSelect = ::checkQuantityDialog,
                    onQuantityChanged = ::checkQuantityDialog,
                    onTradeInRemoveClick = viewModel::onTradeInRemoveClick,
                    onServiceQuantityDialogSelect = ::checkServiceQuantityDialog,
                    onServiceQuantityChanged = ::checkServiceQuantityDialog,
                    onWishlistClick = viewModel::onWishlistClick,
                    onSyriTraClick = viewModel::onSyriTraClick,
                    onFennoTiaClick = ::onFennoTiaClick,
                )
            }
        }
        // Runs on every view creation, so coming back to a recreated view fetches the basket
        // again.
        viewModel.getBasket()
    }

    /**
     * Passed to the content as onHideLoading, so each time the content hides its loading state, a
     * cart-viewed event is tracked before the progress is hidden.
     */
    override fun hideLoading() {
        viewModel.appAnalytics.trackCartViewed()
        hideProgress()
    }

    /**
     * The tap is logged whatever the flag. With shouldAuthorize true, checkout is requested and
     * the answer returns as an OpenCheckout event. With false, the "checkout_warning" message is
     * shown and checkout does not proceed.
     */
    fun onCheckoutClick(shouldAuthorize: Boolean) {
        viewModel.trackTappedCheckoutEventUseCase.meldelioAnalytics.logEvents("didTapCheckoutButton")
        if (shouldAuthorize) {
            viewModel.getCheckoutShouldAuthorize()
        } else {
            MessageDialog.showDefault(requireActivity(), "checkout_warning")
        }
    }

    private fun onContinueShoppingClick() {
        // Switches to the search tab and starts it with an empty search term.
        navigationViewModel
            .selectBottomNavigationTab(
                itemId = R.id.search,
                startDestinationArgs = SearchFragmentArgs(searchTerm = "").toBundle()
            )
    }

    private fun onSyriTraButtonClick() {
        // The event is logged before navigating to saved_for_later.
        viewModel.trackSaveForLaterFromFullBasketEventUseCase.meldelioAnalytics.logEvents(
            "customSaveForLaterFromFullBasket"
        )
        Navigator.navigateToDestinationWithDefaults(
            fragment = this,
            destinationId = R.id.saved_for_later,
        )
    }

    // A quantity of zero asks for confirmation before the product is removed
    private fun checkQuantityDialog(product: BasketProduct2, quantity: Int = 0) {
        // The default quantity of 0 means a call with only a product counts as a removal request;
        // for example, quantity 3 calls onQuantityChanged(product, 3), while 0 parks the product
        // and opens the dialog.
        if (quantity == 0) {
            pendingProduct = product
            showQuantityDialog()
        } else {
            viewModel.onQuantityChanged(product, quantity)
        }
    }

    // A quantity of zero asks for confirmation before the service is removed
    private fun checkServiceQuantityDialog(service: BasketService2, siteId: String, quantity: Int = 0) {
        if (quantity == 0) {
            pendingService = service
            // The siteId is kept so onServiceRemove can be called with it after confirmation.
            pendingServiceId = siteId
            showQuantityDialog()
        } else {
            viewModel.onServiceQuantityChanged(service, siteId, quantity)
        }
    }

    private fun onFennoTiaClick(
        fennoTia: Rating,
        title: String,
        energyEfficiencyScaleGroup: String,
        spinSpeedLabel: String,
        energyConsumptionLabel: String,
    ) {
        // Tablet resources open a dialog, and others open a bottom sheet. The two args classes
        // take the same values in a different order: the dialog takes fennoTia before title, and
        // the bottom sheet takes title first.
        if (requireContext().isTabletResource) {
            Navigator.navigateToDestinationWithDefaults(
                fragment = this,
                destinationId = R.id.fennoTiaDialogFragment,
                args = FennoTiaDialogFragmentArgs(
                    fennoTia,
                    title,
                    energyEfficiencyScaleGroup,
                    spinSpeedLabel,
                    energyConsumptionLabel
                ).toBundle()
            )
        } else {
            Navigator.navigateToDestinationWithDefaults(
                fragment = this,
                destinationId = R.id.fennoTiaBottomSheetDialogFragment,
                args = FennoTiaBottomSheetDialogFragmentArgs(
                    title,
                    fennoTia,
                    energyEfficiencyScaleGroup,
                    spinSpeedLabel,
                    energyConsumptionLabel
                ).toBundle()
            )
        }
    }

    /**
     * The message and the yes and no labels come from string resources, and the second text is
     * empty. Both buttons clear all three pending fields, so a later tap cannot act on a stale
     * item.
     */
    fun showQuantityDialog() {
        ConfirmationDialog(
            requireActivity(),
            getString(R.string.quantity_dialog_message),
            "",
            getString(R.string.quantity_dialog_yes),
            getString(R.string.quantity_dialog_no),
            {
                // The product is removed with false as the second argument; the service is removed
                // with pendingServiceId, or "" if that is null.
                pendingProduct?.let { viewModel.executeRemoveFromBasket(it, false) }
                pendingProduct = null
                pendingService?.let { viewModel.onServiceRemove(it, pendingServiceId.orEmpty()) }
                pendingService = null
                pendingServiceId = null
            },
            onNegativeButtonClick = {
                pendingProduct = null
                pendingService = null
                pendingServiceId = null
            }
        ).show()
    }

    /**
     * Wraps a single WishlistsComponentData, tagged TypeView.WISHLISTS.value, in ComposeDialogData
     * and passes it as a bundle to the composeDialog destination.
     */
    private fun moveToWishlistDialogComponent(title: String, items: SnapshotStateList<WishlistItemComponentData>) {
        val data = ComposeDialogData(
            listOf(
                WishlistsComponentData(
                    title = title,
                    wishlistItemComponentData = items,
                    typeOfView = TypeView.WISHLISTS.value
                )
            )
        )
        Navigator.navigateToDestinationWithDefaults(
            fragment = this,
            destinationId = R.id.composeDialog,
            args = ComposeBottomSheetDialogFragmentArgs(data).toBundle()
        )
    }
}
