/*
 * Runs the advent calendar screen: a ComposeView draws a top bar with a close button above the
 * calendar content. Two collectors, started in init, react to view-model flows while the fragment
 * is at least STARTED. One maps progress and error states onto navigationHost calls. The other
 * turns door taps into info dialogs or reward-details navigation, and forwards tracking actions.
 * onCreateView sends an account's first visit to onboarding, and every onResume emits a
 * countdown-page tracking action and reloads the countdown vouchers.
 */
package com.renlelio.android.account_mvvm.presentation.advent_calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.compose2.JLAppBar
import com.renlelio.android.account_mvvm.R
import com.renlelio.android.account_mvvm.data.repository.analytic.ChristmasTracker
import com.renlelio.android.account_mvvm.presentation.component.calendar_doors.AdventDoorType
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.core.account.BannerLocationType
import com.renlelio.android.core.db.entities.VoucherType
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setPositiveButton2 as setPositiveButton
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.Navigator
import app.preferences.AccountPreferences
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AdventCalendarFragment : AdventCalendarFragmentBase<AdventCalendarViewModel>() {

    val viewModel: AdventCalendarViewModel by viewModels()
    private val navArgs: AdventCalendarFragmentArgs by navArgs()
    /**
     * Falls back to the rewards (wallet) screen when the navigation argument carries no banner location;
     * lazy so the arguments are only read once first used.
     */
    private val bannerLocation by lazy { navArgs.bannerLocation ?: BannerLocationType.REWARDS }
    /**
     * Set to false after the first onResume, so only the first page-view tracking carries the
     * banner location and later resumes send null.
     */
    private var firstResume = true

    /**
     * Injected by Hilt before onCreateView runs, which reads the account email and preferences
     * from it.
     */
    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    override val title: String
        get() = getString(com.renlelio.android.account_mvvm.R.string.christmas_calendar)

    init {

        // Both collectors use the fragment's lifecycleScope rather than the view's, so they exist
        // once per fragment instance; repeatOnLifecycle cancels collection on stop and restarts it
        // on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // ShowProgressEvent calls clearSelection, HideProgressEvent calls refresh and
                // ErrorEvent calls postDelayed(null); any other state is ignored.
                viewModel.uiStateFlow.collect { event ->
                    when (event) {
                        is AdventCalendarViewModel.UiEvent.ShowProgressEvent -> navigationHost?.clearSelection()
                        is AdventCalendarViewModel.UiEvent.HideProgressEvent -> navigationHost?.refresh()
                        is AdventCalendarViewModel.UiEvent.ErrorEvent -> navigationHost?.postDelayed(null)
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {

                        is AdventCalendarViewModel.TrackingAction.OpenRewardDetails -> {
                            // Branch order matters: a competition voucher whose door is redeemed
                            // must match before the generic DOOR_REDEEMED branch. Otherwise an
                            // entered competition would show the plain redeemed prompt.
                            when {
                                event.pair.first?.type == VoucherType.COMPETITION && event.pair.second == AdventDoorType.DOOR_REDEEMED -> {
                                    val title = getString(R.string.door_prompt_competition_entered_title)
                                    val message = getString(R.string.door_prompt_competition_entered_details)
                                    showPrompt(title, message, ChristmasTracker.DoorPromptType.VOUCHER_ENTERED_COMPETITION)
                                }
                                // Placeholder doors are treated as still locked, and the door
                                // number is formatted into the message.
                                event.pair.second == AdventDoorType.PLACEHOLDER_DOOR -> {
                                    val title = getString(R.string.door_prompt_locked_title)
                                    val message = getString(R.string.door_prompt_details, event.doorNumber)
                                    showPrompt(title, message, ChristmasTracker.DoorPromptType.VOUCHER_LOCKED)
                                }
                                event.pair.second == AdventDoorType.DOOR_REDEEMED -> {
                                    val title = getString(com.renlelio.android.compose.R.string.voucher_redeemed_title)
                                    val message = getString(com.renlelio.android.account_mvvm.R.string.door_prompt_details_redeemed)
                                    showPrompt(title, message, ChristmasTracker.DoorPromptType.VOUCHER_REDEEMED)
                                }
                                event.pair.second == AdventDoorType.DOOR_EXPIRED -> {
                                    // The voucher end date is rendered as day and full month name
                                    // in the device locale. A missing voucher or end date gives
                                    // null here.
                                    val date = event.pair.first?.endDate?.let {
                                        SimpleDateFormat("d MMMM", Locale.getDefault()).format(it)
                                    }
                                    var formattedDate = date
                                    val title = getString(R.string.door_prompt_expired_title, formattedDate)
                                    val message = getString(R.string.door_prompt_details_redeemed)
                                    showPrompt(title, message, ChristmasTracker.DoorPromptType.VOUCHER_EXPIRED)
                                }
                                else -> {
                                    // Any other door navigates to reward details with the voucher
                                    // wrapped in RewardDetailsFragmentArgs. When the pair holds no
                                    // voucher, the argument bundle is null.
                                    Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(this@AdventCalendarFragment, com.renlelio.android.wallet.R.id.reward_details_fragment,
                                        event.pair.first?.let { RewardDetailsFragmentArgs(it, true).toBundle() }
                                    )
                                }
                            }
                        }

                        is AdventCalendarViewModel.TrackingAction.TrackDoorInfoPrompt -> {
                            viewModel.trackDoorInfoPromptUseCase.trackDoorInfoPrompt(event.doorPromptType)
                        }

                        is AdventCalendarViewModel.TrackingAction.TrackChristmasCountdownPage -> {
                            // The shopper id is read through the view model's account manager, not
                            // the fragment's injected preferences.
                            viewModel.trackChristmasCountdownUseCase.trackChristmasCountdownPage(viewModel.accountManager.accountPreferencesManager.shopperId, event.bannerLocationType)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * onClose defaults to a no-op, and onCreateView relies on that default because it passes no
     * handler.
     */
    @Composable
    internal fun ComposeCalendarContent(
        onClose: () -> Unit = {},
    ) {

        JLAppBar(
            secondaryActions = {
                AdventCloseButton(onClose = onClose)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree it is attached
            // to, so it lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setLambdaContent {
                Scaffold(
                    topBar = { ComposeCalendarContent() }
                ) {
                    AdventCalendarContent()
                }
            }
        }
        // The onboarding screen is shown only the first time the calendar is opened for this account
        val onboardingChristmasIsFirstOpenedKey = accountPreferencesManager.accountEmail + "isFirstOpenedOnboardingChristmas"
        // A missing key reads as true, so an account that has never stored the flag counts as
        // opening the calendar for the first time.
        val isFirstOpenOnboarding = accountPreferencesManager.preferences.getBoolean(onboardingChristmasIsFirstOpenedKey, true)

        if (isFirstOpenOnboarding) {
            // The flag is cleared before navigating, so returning from onboarding and recreating
            // the view does not open onboarding again.
            with(accountPreferencesManager.preferences.edit()) {
                putBoolean(accountPreferencesManager.accountEmail + "isFirstOpenedOnboardingChristmas", false)
                apply()
            }
            // Navigation starts while the view is still being created; the compose view is
            // returned anyway and shows again when the user comes back.
            Navigator.NavigatorDefaults.navigateToDestinationWithDefaults(this, R.id.advent_calendar_onboarding_screen, bundleOf("isFirstOpened" to true))
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // For example, opening from a banner tracks that banner's location once; returning from
        // reward details later tracks null.
        if (firstResume) {
            viewModel.eventFlow.tryEmit(AdventCalendarViewModel.TrackingAction.TrackChristmasCountdownPage(bannerLocation))
            firstResume = false
        } else {
            viewModel.eventFlow.tryEmit(AdventCalendarViewModel.TrackingAction.TrackChristmasCountdownPage(null))
        }
        // Vouchers are reloaded on every resume, so door states changed on other screens show up
        // when the user comes back.
        viewModel.getCountdownVouchers()
    }

    /**
     * Each prompt first records its DoorPromptType through the view model, then shows a themed
     * dialog with only a positive button.
     */
    private fun showPrompt(title: String, message: String, doorPromptType: ChristmasTracker.DoorPromptType) {
        with(viewModel) {
            trackDoorInfoPrompt(doorPromptType)
        }
        val dialogBuilder = ThemedAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle(title).setMessage(message)
        dialogBuilder.setPositiveButton()
        dialogBuilder.show()
    }
}
