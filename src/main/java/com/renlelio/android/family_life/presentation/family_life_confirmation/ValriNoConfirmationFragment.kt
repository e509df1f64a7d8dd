/*
 * Shows a full-screen confirmation screen drawn with Compose and turns one-shot events from its
 * view model into navigation. The navigation arguments supply the layout data shown on screen, the
 * back-stack destination to return to, and whether the app bar is hidden. The Compose top bar and
 * content each receive this fragment, so they read its state and view model directly. Two
 * collectors are started in `init` and run only while the fragment is at least STARTED. Each event
 * either pops back to the stored destination, switches the bottom tab, opens a follow-up dialog
 * screen or shows an error alert.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.account2.NavigationViewModel
import app.compose.setLambdaContent
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.family_life.domain.model.base.ValriNoTypeView
import com.renlelio.android.family_life.domain.model.component_data.header.ValriNoHeaderComponentData
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.findNavigationHost

class ValriNoConfirmationFragment : BaseValriNoConfirmationFragment<ValriNoConfirmationViewModel>() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    internal val viewModel: ValriNoConfirmationViewModel by viewModels()

    private val navArgs: ValriNoConfirmationFragmentArgs by navArgs()
    internal val navigationTarget: ComposeDialogData by lazy { navArgs.layoutItems }
    /**
     * Destination to return to; it is popped to with `inclusive = false`, so that destination
     * stays on top.
     */
    private val backStackTargetId: Int by lazy { navArgs.destinationId }
    /**
     * False when `fragmentConfiguration` is null, so in that case the app bar is shown.
     */
    private val isFromDeepLink by lazy { navArgs.fragmentConfiguration?.hideAppBar == true }

    val hasBottomNavigation: Boolean
        get() = true

    override val isFullScreen: Boolean
        get() = true

    override fun shouldHandleBack(): Boolean = true

    /**
     * Skips any screens stacked above the stored destination instead of going back one entry.
     */
    override fun onHandleBackPressed() {
        navController.popBackStack(backStackTargetId, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showsAppBar(): Boolean = !isFromDeepLink

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment's, so a view that is destroyed and recreated builds a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                // Scaffold passes its inner padding as `it` to the dialog content.
                Scaffold(
                    topBar = { ValriNoConfirmationContent(this@ValriNoConfirmationFragment) },
                    content = { ValriNoConfirmationDialogContent(this@ValriNoConfirmationFragment, it) },
                )
            }
        }
    }

    /**
     * Runs at construction, before `onCreate`. The view model is only touched inside
     * `repeatOnLifecycle`, whose block starts at STARTED, once the fragment is attached.
     * Collection is cancelled on stop and restarted on the next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view state is collected while started, but no state changes the fragment itself.
                viewModel.uiState.collect {
                    when (it) {
                        is ValriNoConfirmationViewModel.UiState.ShowValriNoConfirmation -> Unit
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ValriNoConfirmationViewModel.Event.CancelUnsubscribe -> onBackPressed()
                        is ValriNoConfirmationViewModel.Event.NavigateAway -> {
                            // Same result as the back handler: pop to the stored destination.
                            navController.popBackStack(backStackTargetId, false)
                        }
                        is ValriNoConfirmationViewModel.Event.OpenBenefitPage -> {
                            // Only rewards and wishlist lead anywhere; every other benefit type
                            // does nothing.
                            when (event.benefitType) {
                                BenefitType.REWARDS -> {
                                    // Opens the account tab with its rewards sub-tab preselected
                                    // through the tab host's argument bundle.
                                    navigationViewModel.selectBottomNavigationTab(
                                        R.id.accountFragment,
                                        AccountTabHostFragmentArgs(
                                            false,
                                            accountTabType = AccountTabType.REWARDS,
                                        ).toBundle(),
                                    )
                                }
                                BenefitType.WISHLIST -> {
                                    // `tryEmit` does not suspend, so it can be called from this
                                    // collector without waiting for the navigation collector.
                                    navigationViewModel.events.tryEmit(
                                        NavigationViewModel.NavigationEvent.SelectBottomNavTabAndClearCurrentStack(
                                            R.id.wishlistGraph,
                                        ),
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is ValriNoConfirmationViewModel.Event.OpenMarketingPreferencesPage -> {
                            navigationViewModel.selectBottomNavigationTab(
                                tabType = BottomNavTabType.ACCOUNT,
                                resId = R.id.marketingPreferencesFragment,
                                bundle = Bundle().apply {
                                    // Flag read by the destination under this exact key.
                                    putBoolean(
                                        "openMarketingPreferences",
                                        true,
                                    )
                                },
                            )
                        }
                        is ValriNoConfirmationViewModel.Event.OpenNextPage -> {
                            // Local preferences are updated before navigating, so they are already
                            // changed when the next screen opens.
                            viewModel.updateLocalPreferences()
                            // Opens the same argument type as this fragment's, holding a single
                            // header item (title, subtitle and a done button). The same
                            // `backStackTargetId` is passed on, so back or dismiss on the next
                            // screen returns to the same place.
                            Navigator.navigateToDestinationWithDefaults(
                                this@ValriNoConfirmationFragment,
                                R.id.dialogFragment,
                                ValriNoConfirmationFragmentArgs(
                                    layoutItems = ComposeDialogData(
                                        listLayout = listOf(
                                            ValriNoHeaderComponentData(
                                                R.string.account_family_life_confirmation_title,
                                                R.string.account_family_life_confirmation_sub_title,
                                                R.string.done,
                                                false,
                                                typeOfView = ValriNoTypeView.HEADER.value,
                                            ),
                                        ),
                                    ),
                                    destinationId = backStackTargetId,
                                    false,
                                    fragmentConfiguration = FragmentConfiguration(),
                                ).toBundle(),
                            )
                            // Safe call: nothing is refreshed if no navigation host is found.
                            findNavigationHost()?.refresh()
                        }
                        is ValriNoConfirmationViewModel.Event.ShowUnsubscribeErrorDialog -> {
                            // The host is refreshed before the alert appears.
                            findNavigationHost()?.refresh()
                            val builder = ThemedAlertDialogBuilder(requireContext())
                            builder.setTitle(R.string.account_family_life_error_title)
                            builder.setMessage(R.string.account_family_life_error_description)
                            // The positive button runs the same back handling as
                            // `CancelUnsubscribe`. The negative button has no listener.
                            builder.setPositiveButton(R.string.account_family_life_error_button) { _, _ ->
                                onBackPressed()
                            }.setNegativeButton(R.string.cancel_label, null)
                            builder.show()
                        }
                        // Matched by equality rather than by type, and ignored here.
                        ValriNoConfirmationViewModel.Event.OpenUnsubscribePage -> Unit
                    }
                }
            }
        }
    }
}
