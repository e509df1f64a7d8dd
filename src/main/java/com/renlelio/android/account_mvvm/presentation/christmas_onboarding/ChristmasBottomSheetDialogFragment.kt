/*
 * Shows a Compose bottom sheet for Christmas onboarding that lists three benefit items. At
 * construction, it starts a coroutine that collects navigation events from ChristmasViewModel
 * while the fragment is at least started. When the event is OpenTermsAndConditions, it opens the
 * terms and conditions link from AppPreferences in a browser. The fragment passes itself to the
 * composable as the dialog navigation handler. On each resume it reports the onboarding page to
 * the view model, with a flag taken from the isFirstOpened navigation argument.
 */
package com.renlelio.android.account_mvvm.presentation.christmas_onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.family_life.presentation.model.BenefitItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import theme.setThemedContent

class ChristmasBottomSheetDialogFragment : ChristmasBottomSheetFragmentBase() {

    /**
     * This is field-injected, so only the event collector reads it, and that collector runs after
     * the fragment has started.
     */
    @Inject
    lateinit var appPreferencesManager: AppPreferences

    private val dismissOnTouchOutside = true

    private val viewModel: ChristmasViewModel by viewModels()
    private val navArgs: ChristmasBottomSheetDialogFragmentArgs by navArgs()

    /**
     * This is lazy so that navArgs is first read in onResume, when the fragment's arguments are
     * available. After that the value stays fixed for the fragment's lifetime.
     */
    private val countdownEnabled by lazy {
        navArgs.isFirstOpened
    }

    init {
        lifecycleScope.launch {
            // repeatOnLifecycle suspends until the fragment reaches STARTED, so the lazily created
            // view model is not touched during construction. Collection stops below STARTED and
            // restarts each time the fragment starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The UI state is observed, but no state currently changes this screen
                viewModel.uiState.collect { state: ChristmasUiState ->
                    if (state is ChristmasUiState.ShowChristmasOnboardingInformationScreen) {
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any event other than OpenTermsAndConditions, null included, falls through to the
                // empty branch and is ignored.
                viewModel.events.collect { event: ChristmasNavigationEvent? ->
                    when (event) {
                        ChristmasNavigationEvent.OpenTermsAndConditions -> {
                            browserLauncher.openUrl(
                                requireContext(),
                                appPreferencesManager.externalLinks.termsAndConditions,
                                true
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override val isSkipCollapsed: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This disposes the composition when the fragment's view lifecycle is destroyed rather
            // than when the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setThemedContent {
                ChristmasBottomSheetDialog(
                    viewModel = viewModel,
                    dialogNavigation = this@ChristmasBottomSheetDialogFragment,
                    benefitsList = listOf(
                        BenefitItem(
                            iconRes = R.drawable.ic_christmas_delivery,
                            textRes = R.string.bottom_sheet_ChristmasDeliveryCard
                        ),
                        BenefitItem(
                            iconRes = R.drawable.ic_finishing_touches,
                            textRes = R.string.bottom_sheet_FinishingTouchesCard
                        ),
                        BenefitItem(
                            iconRes = R.drawable.ic_free_returns,
                            textRes = R.string.bottom_sheet_FreeReturnsCard
                        )
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the sheet reports the page again with the
        // same flag.
        viewModel.trackCountdownOnboardingPage(countdownEnabled)
    }

    /**
     * This always returns true, so a tap on the backdrop outside the sheet dismisses it.
     */
    override fun isDismissibleByBackdrop(): Boolean = dismissOnTouchOutside
}
