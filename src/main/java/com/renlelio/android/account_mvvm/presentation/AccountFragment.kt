/*
 * Shows the account tab as a RecyclerView driven by AccountViewModel and turns each tap in that
 * list into navigation, a tracking call, a browser launch or a view-model action. onCreate builds
 * a single TabSlotTwo adapter that holds every click lambda. The init block starts two collectors,
 * one for screen state and one for events, and neither runs before the fragment reaches STARTED.
 * onViewCreated attaches that adapter to the new view and writes a Content state built from
 * viewModel.menuData into viewModel.viewState. After a configuration change, a visible,
 * undismissed animation row is handed back to the view model by its position.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentAccountBinding
import com.renlelio.android.account.menu.ui.AccountAnimationItem
import com.renlelio.android.account.menu.ui.OrdersItem
import com.renlelio.android.account.menu.ui.ReturnItem
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragmentArgs
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactFragmentArgs
import com.renlelio.android.app_settings.presentation.icon.AppIconFragmentArgs
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragmentArgs
import com.renlelio.android.instore.presentation.instore.InStoreFragmentArgs
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.order.presentation.CachedOrdersFragmentArgs
import com.renlelio.android.order.presentation.ObleLixNoTabsFragmentArgs
import com.renlelio.android.order.presentation.ObleLixTabHostFragmentArgs
import com.renlelio.android.order.presentation.OrderDetailsFragmentArgs
import com.renlelio.android.order.presentation.ReturnWebViewContentFragmentArgs
import com.renlelio.android.order.presentation.component.model.online_order.RecentOrder
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.account2.NavigationViewModel
import app.analytics7.AccountTrackerDeps
import app.account.tabs.TabSlotTwo
import app.ui.compose2.hide
import app.ui.compose2.show
import androidx.recyclerview.widget.DefaultItemAnimator
import app.preferences.AppPreferences
import app.text.AccountMenuItem
import app.ui.stub.ViewTypes
import app.util2.pathWithQuery
import com.google.common.collect.ImmutableMap
import account.callbacks.MembershipFragmentArgs
import experiment.flags.AccountReturnAllOrdersExperiment
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountFragment :
    AccountHiltBase<AccountViewModel>(R.layout.fragment_account) {

    /**
     * Built in onCreate rather than injected, so reading it before onCreate throws
     * UninitializedPropertyAccessException; the same instance is reattached in onViewCreated each
     * time the view is recreated.
     */
    lateinit var accountTabAdapter: TabSlotTwo

    @Inject
    lateinit var accountTabTracker: AccountTrackerDeps

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var accountTracker: AccountTracker

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var accountReturnAllOrdersExperiment: AccountReturnAllOrdersExperiment

    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation and
     * configuration changes.
     */
    val viewModel: AccountViewModel by viewModels()

    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.fragment_account, so
     * binding is only usable while that view exists.
     */
    val binding: FragmentAccountBinding by viewBinding(CreateMethod.BIND)

    override fun shouldShowBottomNavigation() = true

    /**
     * Both coroutines use the fragment's own lifecycleScope and repeatOnLifecycle(STARTED), so
     * collection stops on stop and restarts on each start; by the first STARTED, onCreate has
     * already assigned accountTabAdapter.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { viewState ->
                    when (viewState) {
                        // Loading only shows the progress bar; the list is left as it is.
                        AccountViewModel.ViewState.Loading -> showLoading()
                        is AccountViewModel.ViewState.Content -> {
                            hideLoading()
                            showContent()
                            // The new items are handed to the adapter and notifyDataSetChanged
                            // then redraws every row, with no diffing done here.
                            accountTabAdapter.updateItems(viewState.items)
                            accountTabAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventsFlow.collect { event ->
                    when (event) {
                        is AccountViewModel.UiEvent.UpdateAdapterItem -> {
                            hideLoading()
                            showContent()
                            // event.position is an adapter index; onConfigurationChanged produces
                            // such an index from menuItems.indexOf.
                            accountTabAdapter.notifyItemChanged(event.position)
                        }

                        // Passes false, unlike onSignInClick, which forwards whatever Boolean the
                        // adapter supplies.
                        AccountViewModel.UiEvent.Authorise ->
                            navigationViewModel.startAuthorize(false)

                        // Selects the account bottom tab against the accountNavigation graph id
                        // with no extra arguments.
                        AccountViewModel.UiEvent.OpenAccountTab ->
                            navigationViewModel.selectBottomNavigationTab(
                                BottomNavTabType.ACCOUNT,
                                R.id.accountNavigation,
                                null,
                            )

                        AccountViewModel.UiEvent.OpenAdventCalendar ->
                            navigateToAdventCalendar()

                        AccountViewModel.UiEvent.OpenValriNoPage ->
                            navigateToValriNoSubscription()

                        AccountViewModel.UiEvent.OpenMembershipPage ->
                            navigateToMembership()

                        is AccountViewModel.UiEvent.OpenOnlineOrder ->
                            navigateToOrderDetailsOnline(event.recentOrder)

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only the order id is passed on, together with a fixed false flag.
     */
    private fun navigateToOrderDetailsOnline(recentOrder: RecentOrder) {
        navigate(
            R.id.orderDetailsFragment,
            OrderDetailsFragmentArgs(recentOrder.id, false).toBundle(),
        )
    }

    /**
     * Opens the subscription screen in edit mode, with accountFragment given as its destinationId
     * and a default FragmentConfiguration.
     */
    private fun navigateToValriNoSubscription() {
        navigate(
            R.id.valriNoSubscriptionFragment,
            ValriNoSubscriptionFragmentArgs(
                isEditMode = true,
                destinationId = R.id.accountFragment,
                fragmentConfiguration = FragmentConfiguration(),
            ).toBundle(),
        )
    }

    /**
     * Membership is opened for the ACCOUNT tab type with a null fragmentConfiguration.
     */
    private fun navigateToMembership() {
        navigate(
            R.id.membershipFragment,
            MembershipFragmentArgs(accountTabType = AccountTabType.ACCOUNT, fragmentConfiguration = null).toBundle(),
        )
    }

    /**
     * Shared by the learn-more and our-services taps; title and showCloseIcon end up in the web
     * view's FragmentConfiguration as the app bar title and close icon.
     */
    fun openContentPage(
        contentUrl: String,
        title: String,
        showCloseIcon: Boolean,
    ) {
        navigate(
            R.id.webViewContentFragment,
            WebViewContentFragmentArgs(
                contentUrl = contentUrl,
                fragmentConfiguration = FragmentConfiguration(
                    title = title,
                    showCloseAppBarIcon = showCloseIcon,
                ),
            ).toBundle(),
        )
    }

    /**
     * Navigates to a navigation graph id rather than a single fragment, tagging the banner
     * location as ACCOUNT.
     */
    private fun navigateToAdventCalendar() {
        navigate(
            R.id.advent_calendar_navigation,
            AdventCalendarFragmentArgs(BannerLocationType.ACCOUNT).toBundle(),
        )
    }

    override fun showLoading() {
        binding.stateProgress.progressBar.show()
    }

    override fun hideLoading() {
        binding.stateProgress.progressBar.hide()
    }

    /**
     * Only acts while the fragment is visible. It finds the first AccountAnimationItem in
     * menuItems and, if that item is not dismissed, passes its index to the view model; for
     * example, an animation item third in the list gives index 2. indexOf uses equals, so with
     * equal duplicates the first match wins.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isVisible) {
            val menuData = viewModel.menuData
            val animationItem = menuData.menuItems
                .filterIsInstance<AccountAnimationItem>()
                .firstOrNull()
            if (animationItem != null && animationItem.isDismissed.not()) {
                viewModel.updateAdapterItem(menuData.menuItems.indexOf(animationItem))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the sign-in event and then starts authorisation with the Boolean that the adapter
        // passes in.
        val onSignInClick: (Boolean) -> Unit = {
            accountTabTracker.coreTracker.logEventWithParams("jl:account:sign in", "account", "account")
            navigationViewModel.startAuthorize(it)
        }

        // The learn-more link comes from stored external links, reduced by pathWithQuery before it
        // is opened in the web view with a close icon.
        val onLearnMoreClick: () -> Unit = {
            openContentPage(
                appPreferencesManager.externalLinks.accountLearnMore.pathWithQuery(),
                getString(R.string.learn_more),
                showCloseIcon = true,
            )
        }

        // A lambda with ViewTypes as its receiver that dispatches on the adapterItemId string; ids
        // not listed fall through to the empty else and do nothing.
        val onMenuItemClick: ViewTypes.() -> Unit = {
            when (adapterItemId) {
                "OUR_SERVICES" -> {
                    accountTabTracker.coreTracker.logEvent(
                        eventName = "jl:redirect:our services",
                        eventParams = ImmutableMap.of("app.redirectClick", "1"),
                    )
                    // A relative path rather than a full URL is given as the content address, with
                    // no close icon.
                    openContentPage(
                        contentUrl = "our-services",
                        title = getString(R.string.account_our_services_title),
                        showCloseIcon = false,
                    )
                }

                "CHOOSE_APP_ICON" -> {
                    navigate(
                        destinationId = R.id.appIconFragment,
                        args = AppIconFragmentArgs(FragmentConfiguration()).toBundle(),
                    )
                }

                "HELP_AND_CONTACT" -> {
                    navigate(
                        destinationId = R.id.helpAndContactFragment,
                        args = HelpAndContactFragmentArgs(fromPageName = "account").toBundle(),
                    )
                }

                "PARTNER_DISCOUNT" ->
                    navigationViewModel.showMembershipCard(true)

                "IN_STORE_MODE" -> {
                    navigate(
                        destinationId = R.id.inStoreFragment,
                        args = InStoreFragmentArgs(FragmentConfiguration()).toBundle(),
                    )
                }

                "APP_FEEDBACK" -> {
                    navigate(R.id.feedbackFragment)
                }

                "OUR_EVENTS" -> {
                    accountTabTracker.coreTracker.logEvent(
                        eventName = "jl:redirect:our events",
                        eventParams = ImmutableMap.of("app.redirectClick", "1"),
                    )
                    // Opens an external browser on a fixed URL instead of an in-app screen.
                    browserLauncher.openUrl(
                        requireContext(),
                        "https://experiences.retailer.example/",
                        true,
                    )
                }

                "HOW_WE_PRICE_MATCH" -> {
                    accountTabTracker.coreTracker.logEvent(
                        eventName = "jl:redirect:price match",
                        eventParams = ImmutableMap.of("app.redirectClick", "1"),
                    )
                    // The referral parameter starts with &, so the stored pricePromiseSummary link
                    // is expected to already contain a query string.
                    browserLauncher.openUrl(
                        requireContext(),
                        appPreferencesManager.externalLinks.pricePromiseSummary + "&appReferral=accountPriceMatch",
                        true,
                    )
                }

                "SIGN_OUT" -> {
                    // Logout runs only from the positive button; the cancel button just closes the
                    // dialog.
                    ThemedAlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.account_menu_sign_out)
                        setMessage(R.string.logout_confirmation_message)
                        setPositiveButton(R.string.continue_button) { _, _ ->
                            viewModel.startLogout()
                        }
                        setNegativeButton2(R.string.cancel_btn)
                        show()
                    }
                }
                "SHOP_FINDER" -> {
                    accountTabTracker.coreTracker.logEventWithParams(
                        "jl:our shops:allow location overlay",
                        "our shops",
                        "page overlay",
                    )
                    // tryEmit does not suspend, so it can be called from this click lambda; the
                    // null argument is passed unchanged to OpenShopFinderOrRequestPermission.
                    navigationViewModel.events.tryEmit(
                        NavigationViewModel.NavigationEvent.OpenShopFinderOrRequestPermission(null),
                    )
                }
                "REQUEST_PRICE_PROMISE_REFUND" -> {
                    accountTabTracker.coreTracker.logEvent(
                        eventName = "jl:redirect:request a price promise refund",
                        eventParams = ImmutableMap.of("app.redirectClick", "1"),
                    )
                    browserLauncher.openUrl(
                        requireContext(),
                        appPreferencesManager.externalLinks.pricePromiseForm +
                            "&appReferral=accountRequestPricePromise",
                        true,
                    )
                }
                "PUSH_NOTIFICATIONS" -> {
                    navigate(
                        R.id.appSettingsFragment,
                        AppSettingsFragmentArgs(fromPageName = "account").toBundle(),
                    )
                }
                "ORDERS_AND_IN_STORE_RECEIPTS",
                "RETURN_AN_ITEM",
                -> {
                    // When offline, both menu ids go to cached orders whatever the item type,
                    // skipping authentication.
                    if (!networkManager.isOnline()) {
                        navigate(
                            R.id.cachedOrdersFragment,
                            CachedOrdersFragmentArgs(FragmentConfiguration()).toBundle(),
                        )
                    } else {
                        // && binds tighter than ||, so this reads as (OrdersItem and
                        // isCRMAvailable) or ReturnItem. For example, an OrdersItem with
                        // isCRMAvailable false goes to the no-tabs screen, while any ReturnItem
                        // goes to the tab host.
                        if (this is OrdersItem && isCRMAvailable ||
                            this is ReturnItem
                        ) {
                            // The return banner is shown only when the tap came from the return
                            // item.
                            val returnFromWeb = this is ReturnItem
                            navigationViewModel.navigateWithAuthentication(
                                R.id.obleLixTabHostFragment,
                                ObleLixTabHostFragmentArgs(
                                    showReturnBanner = returnFromWeb,
                                    fragmentConfiguration = FragmentConfiguration(),
                                ).toBundle(),
                            )
                        } else {
                            // Positional arguments false and true with a default
                            // FragmentConfiguration; authentication is requested before
                            // navigating, as in the other branch.
                            navigationViewModel.navigateWithAuthentication(
                                R.id.obleLixNoTabsFragment,
                                ObleLixNoTabsFragmentArgs(
                                    false,
                                    true,
                                    FragmentConfiguration(),
                                ).toBundle(),
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Every account card records a page exit for its matching page and then navigates with
        // null arguments.
        val onAccountCardClick: (item: AccountMenuItem) -> Unit = {
            when (it) {
                AccountMenuItem.ContactDetails -> {
                    accountTracker.trackPageExit(AccountTracker.Page.CONTACT_DET)
                    navigateToAction(R.id.contactDetailsFragment, null)
                }
                AccountMenuItem.AddressBook -> {
                    accountTracker.trackPageExit(AccountTracker.Page.ADDRESS_BOOK)
                    navigateToAction(R.id.addressBookFragment, null)
                }
                AccountMenuItem.PaymentDetails -> {
                    accountTracker.trackPageExit(AccountTracker.Page.PAYMENT_DET)
                    navigateToAction(R.id.paymentDetailsFragment, null)
                }
                AccountMenuItem.ManageAccount -> {
                    accountTracker.trackPageExit(AccountTracker.Page.MANAGE_ACCOUNT)
                    navigateToAction(R.id.manageAccountFragment, null)
                }
            }
        }

        val onLoadOrders: () -> Unit = {
            viewModel.loadOrders()
        }

        val onRecentOrderClick: (RecentOrder) -> Unit = { recentOrder ->
            viewModel.openRecentOrderDetails(recentOrder)
        }

        val onValriNoEditButtonClicked: () -> Unit = {
            viewModel.openValriNoEditPage()
        }

        // Logs a global interaction event, appends the recent-order referral to returnUrl (again
        // expecting an existing query), and opens the return web view with that URL and the order
        // id.
        val onReturnClick = { orderId: String, returnUrl: String ->
            accountTabTracker.coreTracker.logEvent(
                eventName = "global interaction - account - return an item",
                eventParams = mapOf(
                    "global.interaction" to "1",
                    "global.interactionname" to "return an item",
                ),
            )
            val value = returnUrl + "&appReferral=accountRecentOrder"
            navigate(
                R.id.returnWebViewContentFragment,
                ReturnWebViewContentFragmentArgs(
                    value,
                    orderId,
                ).toBundle(),
            )
        }

        // Created once per fragment instance, with the banner dismiss and click callbacks passed
        // straight through to the view model.
        accountTabAdapter = TabSlotTwo(
            onSignInClick = onSignInClick,
            onLearnMoreClick = onLearnMoreClick,
            onMenuItemClick = onMenuItemClick,
            onAccountCardClick = onAccountCardClick,
            onLoadOrders = onLoadOrders,
            onRecentOrderClick = onRecentOrderClick,
            onDismissAccountBannerClick = { viewModel.dismissAccountBanner() },
            onAccountBannerClick = { viewModel.onAccountBannerClicked() },
            onValriNoBannerDismissButtonClicked = { viewModel.dismissValriNoBanner() },
            onValriNoEditButtonClicked = onValriNoEditButtonClicked,
            onReturnClick = onReturnClick,
            accountReturnAllOrdersExperiment = accountReturnAllOrdersExperiment,
        )
    }

    override fun onResume() {
        // Runs on every resume, before super.onResume.
        viewModel.startIfUserNotAuthorised()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding points at a new view after each recreation, so the long-lived adapter is
        // attached again here.
        binding.accountList.adapter = accountTabAdapter
        binding.accountList.itemAnimator = DefaultItemAnimator()
        // Experiments are tracked only when the menu display state says no login is needed.
        if (viewModel.menuDisplayState.needsLogin.not()) {
            viewModel.accountReturnAllOrdersExperiment
                .experimentationManager
                .trackExperiments(viewModel.accountReturnAllOrdersExperiment.experiment)
        }

        // Writes a Content state straight from menuData into viewModel.viewState, so the list can
        // be filled without waiting for a load.
        val menuItems = viewModel.menuData.menuItems
        viewModel.viewState.value = AccountViewModel.ViewState.Content(menuItems)
    }

    companion object
}
