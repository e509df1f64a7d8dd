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
import androidx.navigation.navArgs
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
import com.renlelio.android.ui.views.dialogs.setCancelButton
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.findFragmentHost

class ValriNoConfirmationFragment : BaseValriNoConfirmationFragment<ValriNoConfirmationViewModel>() {

    /**
     * The view model is scoped to this fragment.
     */
    internal val viewModel: ValriNoConfirmationViewModel by viewModels()

    private val navArgs: ValriNoConfirmationState by navArgs()
    /**
     * The nav args are read lazily, on first use, after the fragment's arguments have been set.
     */
    private val navigationTarget: Int by lazy { navArgs.navigationTarget }
    private val backStackTargetId: Int by lazy { navArgs.backStackTargetId }
    /**
     * This flag decides whether the app bar is shown, in onCreate.
     */
    private val isFromDeepLink by lazy { navArgs.fragmentConfiguration.isDeepLink }

    override val hasBottomNavigation: Boolean
        get() = true

    override val isFullScreen: Boolean
        get() = true

    override fun handleBackPress() {
        // Passing false for inclusive pops everything above backStackTargetId and keeps that
        // destination on the stack.
        navController().popBackStack(backStackTargetId, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app bar is hidden when the screen was opened from a deep link.
        showAppBar = !isFromDeepLink
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                Scaffold(
                    topBar = { ValriNoConfirmationContent() },
                    content = { ValriNoConfirmationDialogContent() },
                )
            }
        }
    }

    /**
     * Both collectors start in init, before any view exists, on the fragment's lifecycleScope.
     * repeatOnLifecycle cancels each collection when the fragment drops below STARTED and starts a
     * fresh one on the next start, so events are never handled while it is stopped.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view state is collected while started, but no state changes the fragment itself.
                viewModel.viewState.collect {
                    when (it) {
                        is ValriNoConfirmationViewModel.ViewState.Content -> Unit
                        else -> Unit
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ValriNoConfirmationViewModel.Event.NavigateBack -> onBackPressed()
                        is ValriNoConfirmationViewModel.Event.PopBackStack -> {
                            navController().popBackStack(backStackTargetId, false)
                        }
                        is ValriNoConfirmationViewModel.Event.BenefitSelected -> {
                            // Only REWARDS and WISHLIST navigate; any other benefit type is
                            // ignored.
                            when (event.benefitType) {
                                BenefitType.REWARDS -> {
                                    // This restarts the account graph with the rewards tab
                                    // preselected.
                                    navigationViewModel.selectBottomNavigationTabWithArgsAndRestartGraph(
                                        R.id.accountFragment,
                                        args = AccountTabHostFragmentArgs(
                                            false,
                                            accountTab = AccountTabType.REWARDS,
                                        ).toBundle(),
                                    )
                                }
                                BenefitType.WISHLIST -> {
                                    // tryEmit never suspends, and its Boolean result is ignored
                                    // here.
                                    navigationViewModel.events.tryEmit(
                                        NavigationViewModel.NavigationEvent.SelectBottomNavTabAndClearCurrentStack(
                                            R.id.wishlistGraph,
                                        ),
                                    )
                                }
                                else -> Unit
                            }
                        }
                        is ValriNoConfirmationViewModel.Event.OpenMarketingPreferences -> {
                            navigationViewModel.selectBottomNavigationTabAndNavigate(
                                type = BottomNavTabType.ACCOUNT,
                                destinationId = R.id.marketingPreferencesFragment,
                                args = Bundle().apply {
                                    putBoolean(
                                        "openMarketingPreferences",
                                        true,
                                    )
                                },
                            )
                        }
                        is ValriNoConfirmationViewModel.Event.ShowConfirmation -> {
                            // Local preferences are updated before the confirmation dialog is
                            // shown.
                            viewModel.updateLocalValriNoPreferences()
                            // The dialog gets the same backStackTargetId, so closing it returns to
                            // the same destination as this screen.
                            Navigator.navigate(
                                this@ValriNoConfirmationFragment,
                                R.id.dialogFragment,
                                ValriNoConfirmationState(
                                    dialogData = ComposeDialogData(
                                        components = listOf(
                                            ValriNoHeaderComponentData(
                                                R.string.account_family_life_confirmation_title,
                                                R.string.account_family_life_confirmation_sub_title,
                                                R.drawable.ic_illustration_success_tick,
                                                false,
                                                type = ValriNoTypeView.HEADER.value,
                                            ),
                                        ),
                                    ),
                                    backStackTargetId = backStackTargetId,
                                    false,
                                    fragmentConfiguration = FragmentConfiguration(
                                        pageName = getString(
                                            R.string.analytics_account_family_life_benefit_selected,
                                        ),
                                    ),
                                ).toBundle(),
                            )
                            // The app bar is refreshed after navigating, so the host reflects the
                            // new destination.
                            findFragmentHost()?.refreshAppBar()
                        }
                        is ValriNoConfirmationViewModel.Event.ShowErrorDialog -> {
                            // The app bar is refreshed before the error dialog opens.
                            findFragmentHost()?.refreshAppBar()
                            val builder = ThemedAlertDialogBuilder(requireContext())
                            builder.setTitle(R.string.account_family_life_error_title)
                            builder.setMessage(R.string.account_family_life_error_description)
                            // The positive button goes back. Cancel only dismisses the dialog and
                            // leaves the user on this screen.
                            builder.setPositiveButton(R.string.account_family_life_error_button) { _, _ ->
                                onBackPressed()
                            }.setCancelButton(R.string.cancel_label)
                            builder.show()
                        }
                    }
                }
            }
        }
    }
}
