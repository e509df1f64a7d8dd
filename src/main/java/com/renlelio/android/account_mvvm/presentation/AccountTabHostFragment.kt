/*
 * Hosts the account screen as a ViewPager2 of account tabs linked to a TabLayout, with
 * pull-to-refresh and a Compose app bar that offers help and app settings. When signed in the
 * pager lists every AccountTabType; when signed out it lists only ACCOUNT. Two coroutines started
 * in init collect the view model's UI state and its one-off events while the fragment is at least
 * STARTED. State updates rebuild the pager adapter and reselect the tab, and events show the email
 * mismatch dialog or navigate elsewhere. The page the user selects is written back to the view
 * model, and its resolveTabPosition decides which tab is reselected after each rebuild, setup or
 * configuration change.
 */
package com.renlelio.android.account_mvvm.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentAccountTabHostBinding
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.models.JoinMembershipLocationType
import com.renlelio.android.core.models.more.MenuData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaArgs
import app.account2.AccountState
import app.account2.NavigationViewModel
import app.preferences.AccountPreferences
import app.support2.SpannableFactory
import app.abtest3.CustomerEnhancedLoyaltyFlag
import app.account.tabs.AccountTabsAdapter
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.ui.compose2.hide
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import app.util2.observeBackStackResult
import account.callbacks.MembershipFragmentArgs
import kotlinx.coroutines.launch
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactFragmentArgs
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import javax.inject.Inject

/**
 * The layout is passed to the base class, which inflates it; the binding below only binds to that
 * inflated view.
 */
class AccountTabHostFragment : AccountTabHostFragmentBase<AccountViewModel>(R.layout.fragment_account_tab_host) {

    @Inject
    lateinit var textSpanUtils: SpannableFactory

    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    @Inject
    lateinit var accountManager: AccountState

    @Inject
    lateinit var enhancedLoyaltyAbTest: CustomerEnhancedLoyaltyFlag

    @Inject
    lateinit var accountTracker: AccountTracker

    /**
     * Used by both collectors, the page change callback and the refresh listener; its
     * nonLoginRewardsFlow is handed to every adapter built here.
     */
    val viewModel: AccountViewModel by viewModels()
    private val navArgs: AccountTabHostFragmentArgs by navArgs()

    private val binding: FragmentAccountTabHostBinding by viewBinding(CreateMethod.BIND)

    override val title: String
        get() = getString(R.string.home_account_title)

    val backNavigationEnabled: Boolean?
        get() = null

    /**
     * When the swipe-refresh spinner is already turning, the base indicator is skipped so a
     * pull-to-refresh load shows only one spinner.
     */
    override fun showProgressIndicator() {
        if (!binding.refreshLayout.isRefreshing) super.showProgressIndicator()
    }

    /**
     * Mirrors showProgressIndicator: a load started by pull-to-refresh never showed the base
     * indicator, so only the refresh spinner is stopped; otherwise the base indicator is hidden.
     */
    override fun hideProgressIndicator() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        } else {
            super.hideProgressIndicator()
        }
    }

    /**
     * lifecycleScope belongs to the fragment, so collection can be set up in the constructor;
     * repeatOnLifecycle only runs the block between onStart and onStop, which come after
     * onViewCreated, so the binding is ready when states arrive.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is AccountViewModel.AccountUiState.Loading -> {
                            showProgressIndicator()
                            // While loading, the pager is shown only if the state's
                            // isSRToggleEnabled flag is set.
                            binding.accountViewPager.setVisibleIf { uiState.isSRToggleEnabled }
                        }

                        is AccountViewModel.AccountUiState.NoInternet -> {
                            // A NoInternet state that reports a connection only clears the banner;
                            // without a connection it shows the banner and tells the navigation
                            // host to stop loading.
                            if (uiState.hasInternet) {
                                hideNoInternetMessage()
                            } else {
                                binding.noConnectionBar.noInternetText.show()
                                navigationHost?.setLoading(false)
                            }
                        }

                        is AccountViewModel.AccountUiState.Content -> {
                            val menuData = uiState.menuData
                            hideNoInternetMessage()
                            hideProgressIndicator()
                            binding.accountViewPager.setVisibleIf { isVisible }
                            with(binding.accountViewPager) {
                                // Each Content state installs a new adapter built from the current
                                // auth state and menu data. Because the callback is unregistered
                                // before the programmatic jump and registered again afterwards,
                                // setCurrentItem does not call setTabPosition, and exactly one
                                // callback stays attached.
                                unregisterOnPageChangeCallback(pageChangeCallback) // Need this to avoid multiple callbacks
                                adapter = AccountTabsAdapter(
                                    this@AccountTabHostFragment,
                                    tabTypes = if (accountManager.hasAuthToken()) AccountTabType.entries else listOf(
                                        AccountTabType.ACCOUNT
                                    ),
                                    nativeReward = viewModel.nonLoginRewardsFlow,
                                    menuData = menuData
                                )
                                selectCurrentTab()

                                // Passing false jumps straight to the resolved page without a
                                // smooth scroll.
                                setCurrentItem(
                                    viewModel.resolveTabPosition(),
                                    false
                                )
                                registerOnPageChangeCallback(pageChangeCallback)
                            }

                            // The mismatch check runs only when the resolved tab is REWARDS and
                            // the view model has its emailMismatch flag set.
                            if (viewModel.resolveTabPosition() == AccountTabType.REWARDS.tabPosition && viewModel.emailMismatch) {
                                val viewModelAccountManager = viewModel.accountManager
                                if (viewModelAccountManager.hasAuthToken()) {
                                    val preferences = viewModelAccountManager.preferences
                                    // Compare the shopper id received by deeplink with the signed-in shopper id
                                    val deeplinkShopperId =
                                        preferences.sharedPreferences.getString("shopper_id_from_deeplink", "") ?: ""
                                    // A missing or null deeplink id becomes "", and "" never
                                    // triggers the dialog. For example, a deeplink id of "A" with
                                    // a signed-in id of "B" shows the dialog, while "A" against
                                    // "A" does nothing and leaves the flag set.
                                    if (deeplinkShopperId.isNotEmpty() && preferences.shopperId != deeplinkShopperId) {
                                        // The flag is cleared before the event is emitted, so
                                        // later Content states do not queue the dialog a second
                                        // time.
                                        viewModel.emailMismatch = false
                                        viewModel.emitEvent(
                                            AccountViewModel.AccountEvent.ShowEmailMismatchDialog
                                        )
                                    }
                                }
                            }

                            // tryEmit does not suspend, so the badge update is sent from inside
                            // the collector without waiting; the badge follows whether an auth
                            // token exists.
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.UpdateRewardsBadge(
                                    accountManager.hasAuthToken()
                                )
                            )
                        }

                        is AccountViewModel.AccountUiState.Error -> {
                            // Passes the state's runnable and throwable to the base class's
                            // failure handling.
                            postFailure(uiState.runnable, uiState.throwable)
                        }
                    }
                }
            }
        }

        // Events are collected in a separate coroutine, so a dialog or navigation event is not
        // held up behind state collection and the reverse.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is AccountViewModel.AccountEvent.HideProgress -> {
                            hideProgressIndicator()
                        }

                        is AccountViewModel.AccountEvent.ShowEmailMismatchDialog -> {
                            // The message is formatted with the user's email, and the same email
                            // is then passed as the substring to style inside it.
                            val message = textSpanUtils.styleSubstring(
                                resources.getString(
                                    R.string.account_email_mismatch_message,
                                    accountManager.preferences.userEmail
                                ),
                                accountManager.preferences.userEmail
                            )
                            // The dialog cannot be cancelled, so it closes only through the OK
                            // button, which EmailMismatchConfirmListener handles.
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.account_email_mismatch_title)
                                setMessage(message)
                                setPositiveButton(
                                    R.string.ok,
                                    EmailMismatchConfirmListener(this@AccountTabHostFragment)
                                )
                                setCancelable(false)
                                show()
                            }
                        }

                        is AccountViewModel.AccountEvent.OpenAppSettings -> {
                            openAppSettings()
                        }

                        is AccountViewModel.AccountEvent.OpenAppFeedback -> {
                            navigateToDestinationWithDefaults(
                                resId = R.id.appFeedbackFragment
                            )
                        }

                        is AccountViewModel.AccountEvent.OpenHelpAndContact -> {
                            openHelpAndContact()
                        }

                        is AccountViewModel.AccountEvent.OpenAccountRewardsPage -> {
                            // Opens the account graph again on the REWARDS tab with needsLogin set
                            // to false.
                            navigateToDestinationWithDefaults(
                                resId = R.id.accountGraph,
                                AccountTabHostFragmentArgs(
                                    needsLogin = false,
                                    accountTabType = AccountTabType.REWARDS
                                ).toBundle()
                            )
                        }

                        is AccountViewModel.AccountEvent.OpenVoucherDetailsPage -> {
                            navigateToDestinationWithDefaults(
                                resId = R.id.rewardDetailsFragment,
                                RewardDetailsFragmentArgs(event.voucher).toBundle()
                            )
                        }

                        is AccountViewModel.AccountEvent.OpenMembershipPage -> {
                            val accountTabType = event.accountTabType

                            // If the loyalty experiment is active and the user does not have MyJL
                            // status, the Telda Ria screen opens with REWARDS as its location when
                            // the event came from the rewards tab and WEB_VIEW otherwise. In every
                            // other case the membership screen opens.
                            if (enhancedLoyaltyAbTest.isExperiment() && !accountPreferencesManager.isMyJlStatus) {

                                val location = when (accountTabType) {
                                    AccountTabType.REWARDS -> JoinMembershipLocationType.REWARDS
                                    else -> JoinMembershipLocationType.WEB_VIEW
                                }

                                navigateToDestinationWithDefaults(
                                    resId = R.id.teldaRiaFragment,
                                    TeldaRiaArgs(joinMembershipLocationType = location).toBundle()
                                )

                            } else {
                                // The nav argument's location is used when present; otherwise the
                                // string value of WEB_VIEW is used.
                                val location =
                                    navArgs.location ?: JoinMembershipLocationType.WEB_VIEW.value

                                navigateToDestinationWithDefaults(
                                    resId = R.id.membershipFragment,
                                    MembershipFragmentArgs(
                                        accountTabType = accountTabType,
                                        location = location,
                                        fragmentConfiguration = FragmentConfiguration(
                                            showCloseAppBarIcon = true,
                                        )
                                    ).toBundle()
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. The events collector is already active at this point because
        // STARTED comes before RESUMED, so anything the view model emits here is received.
        viewModel.emitPendingEvents()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reselects the current tab after a configuration change, but only while the fragment is
        // visible; this also moves accessibility focus to that tab again.
        if (isVisible) selectCurrentTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a result comes back through the back stack, the rewards badge is refreshed from the
        // current auth state.
        observeBackStackResult(
            findNavController(),
            {
                navigationViewModel.events.tryEmit(
                    NavigationViewModel.NavigationEvent.UpdateRewardsBadge(
                        accountManager.hasAuthToken()
                    )
                )
            }
        )

        // The app bar is Compose content inside the view-based layout, and its two buttons call
        // the same helpers as the matching view model events.
        binding.appBarContainer.setLambdaContent {
            renderAppBar(
                onHelpClicked = { openHelpAndContact() },
                onAppSettingsClicked = { openAppSettings() }
            )
        }

        // The first adapter is built with an empty MenuData before any Content state arrives, so
        // the tabs exist right away.
        with(binding) {
            with(
                AccountTabsAdapter(
                    parentFragment = this@AccountTabHostFragment,
                    tabTypes = if (accountManager.hasAuthToken()) AccountTabType.entries else listOf(
                        AccountTabType.ACCOUNT
                    ),
                    nativeReward = viewModel.nonLoginRewardsFlow,
                    MenuData()
                )
            ) {
                accountViewPager.adapter = this
                // The off-screen limit is set to the tab count so every page stays created; a
                // signed-out user has one tab and therefore a limit of 1. Adapters rebuilt later
                // do not change this value.
                accountViewPager.offscreenPageLimit = tabTypes.size
            }
            // A pull-to-refresh reloads data; the spinner stops through hideProgressIndicator when
            // Content arrives or a HideProgress event is received.
            refreshLayout.setOnRefreshListener { viewModel.loadData() }

            with(tabLayoutAccount) {
                // The mediator creates one tab per adapter page, and AccountTabConfigurator sets
                // each tab up. The tab is selected only after attach so that it exists, and the
                // selection listener is added afterwards so this first selection does not reach
                // it.
                TabLayoutMediator(this, accountViewPager, AccountTabConfigurator(this@AccountTabHostFragment, binding)).attach()
                selectCurrentTab()
                addOnTabSelectedListener(AccountTabSelectedListener(this@AccountTabHostFragment, binding))
            }

            // When signed out, the tab strip is hidden and swiping is turned off, leaving only the
            // ACCOUNT page.
            val hasAuthToken = accountManager.hasAuthToken()
            tabLayoutAccount.setVisibleIf { hasAuthToken }
            accountViewPager.isUserInputEnabled = hasAuthToken
        }
    }

    override fun hideNoInternetMessage() {
        super.hideNoInternetMessage()
        // Adds hiding the layout's own no-connection text to the base behaviour.
        binding.noConnectionBar.noInternetText.hide()
    }

    /**
     * Called from both the app bar button and the OpenAppSettings event; the destination opens
     * with a close icon, the bottom navigation hidden and "navigationbar" as the page it came
     * from.
     */
    private fun openAppSettings() {
        navigateToDestinationWithDefaults(
            resId = R.id.appSettingsGraph,
            AppSettingsFragmentArgs(
                fragmentConfiguration = FragmentConfiguration(
                    showCloseAppBarIcon = true,
                    hideBottomNavigationView = true
                ),
                fromPageName = "navigationbar"
            ).toBundle()
        )
    }

    /**
     * Built the same way as openAppSettings, but for the help and contact destination.
     */
    private fun openHelpAndContact() {
        navigateToDestinationWithDefaults(
            resId = R.id.helpAndContactFragment,
            HelpAndContactFragmentArgs(
                fragmentConfiguration = FragmentConfiguration(
                    showCloseAppBarIcon = true,
                    hideBottomNavigationView = true
                ),
                fromPageName = "navigationbar",
            ).toBundle()
        )
    }

    private fun selectCurrentTab() {
        // getTabAt returns null when the resolved position is outside the current tab list, and in
        // that case nothing is selected.
        binding.tabLayoutAccount.getTabAt(viewModel.resolveTabPosition())?.apply {
            select()
            // After selecting, accessibility focus is moved to the tab view and a focus event is
            // sent, so screen readers announce the selected tab.
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * A single stored instance, because unregisterOnPageChangeCallback needs the same object that
     * was registered. It records each selected page in the view model, and resolveTabPosition
     * reads that position back.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setTabPosition(position)
        }
    }

    /**
     * Renders the app bar with help as its main action and app settings as a secondary action,
     * each an IconButton using the icon lambdas from AccountComposables.
     */
    @Composable
    fun renderAppBar(
        onHelpClicked: () -> Unit,
        onAppSettingsClicked: () -> Unit,
    ) {
        JLAppBar(
            actions = {
                IconButton(
                    onClick = onHelpClicked,
                    content = AccountComposables.iconLambda
                )
            },
            secondaryActions = {
                IconButton(
                    onClick = onAppSettingsClicked,
                    content = AccountComposables.altIconLambda
                )
            },
        )
    }
}
