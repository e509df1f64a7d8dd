/*
 * Hosts the data-privacy screen as Compose content inside a fragment and ties its view model's
 * state and events to app-bar visibility, back handling and navigation. Two coroutines started at
 * construction collect the view model's uiState and events while the fragment is at least STARTED.
 * State updates decide whether the app bar hides and whether back is allowed, and events open a
 * policy page or leave the flow. Back presses go to syncState, which writes the view model's
 * mutable state directly to step back one screen.
 */
package com.renlelio.android.dataprivacy.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.dataprivacy.R
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiEvent.NavigateBack
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiEvent.ShowPolicy
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Onboarding
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Policy
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel.UiState.Preferences
import com.renlelio.android.dataprivacy.presentation.model.toDataPrivacyList
import kotlinx.coroutines.launch
import navigation.Navigator.NavigatorDefaults

public class DataPrivacyFragment : BaseDataPrivacyFragment<DataPrivacyViewModel>() {
    val viewModel: DataPrivacyViewModel by viewModels()

    /**
     * Built once and shared by the app bar, the content and the web-view arguments; the callback
     * runs any action it is given and ignores null.
     */
    private val fragmentConfiguration: FragmentConfiguration by lazy {
        FragmentConfiguration(onApplyActionRequested = { action ->
            action?.run()
        })
    }

    init {
        // Launched at construction, but repeatOnLifecycle suspends until STARTED, cancels on STOP
        // and restarts collection on the next START.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // The bar hides only for Policy reached from splash; with fromSplash false it
                    // never hides.
                    hideAppBar = viewModel.fromSplash && it is Policy
                    // From splash, back is disabled on a state without a previous one: fromSplash
                    // true and hasPreviousUiState false gives false.
                    setBackNavigationEnabled(!viewModel.fromSplash || it.hasPreviousUiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ShowPolicy -> {
                            // Opens the policy URL in the web-view fragment and passes the shared
                            // configuration along in the bundle.
                            NavigatorDefaults.navigateToDestinationWithDefaults(
                                fragment = this@DataPrivacyFragment,
                                destinationId = R.id.action_global_webViewContentFragment,
                                args = WebViewContentFragmentArgs(
                                    contentUrl = event.url,
                                    fragmentConfiguration = fragmentConfiguration,
                                ).toBundle()
                            )
                        }

                        is NavigateBack -> {
                            // Leaving an onboarding flow recreates the whole activity instead of
                            // popping this fragment.
                            if (event.onboarding) {
                                requireActivity().recreate()
                            } else {
                                findNavController().popBackStack()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Declared after init, yet its initializer runs before any collector writes it, since
     * collection waits for STARTED.
     */
    private var hideAppBar = false

    override val isAppBarHidden: Boolean
        get() = hideAppBar

    /**
     * Stays true until the first state arrives.
     */
    private var backNavigationEnabled = true

    private fun setBackNavigationEnabled(enabled: Boolean) {
        backNavigationEnabled = enabled
    }

    // Back goes through syncState, and does nothing while the flow allows no going back.
    override fun shouldHandleBack(): Boolean = true

    override fun onHandleBackPressed() {
        // When disabled, the press is still consumed and nothing happens.
        if (backNavigationEnabled) syncState()
    }

    // Steps back to the previous screen of the flow, or saves the preferences when there is none.
    fun syncState() {
        // Reads hasPreviousUiState from the current state, not from the view model's own flag used
        // below.
        if (viewModel.uiState.value.hasPreviousUiState) {
            val currentState = viewModel.mutableUiState
            val currentValue = currentState.value
            // Onboarding is the first screen, so it is left unchanged even when it reports a
            // previous state.
            if (currentValue !is Onboarding) {
                currentState.value =
                    if (currentValue is Preferences) {
                        Onboarding(viewModel.fromSplash)
                    } else if (currentValue is Policy) {
                        // Rebuilt from the view model's stored preferences rather than the earlier
                        // Preferences instance; showButtons follows fromSplash.
                        Preferences(
                            dataPrivacyList = viewModel.preferences.toDataPrivacyList(),
                            hasPreviousUiState = viewModel.hasPreviousUiState,
                            showButtons = viewModel.fromSplash
                        )
                    } else {
                        // Any state other than Preferences or Policy here throws.
                        throw NoWhenBranchMatchedException()
                    }
            }
        } else if (!viewModel.fromSplash) {
            // With no previous state and not from splash, back saves the preferences; from splash
            // it does nothing.
            viewModel.savePreferences()
        }
    }

    override val title: String
        get() = getString(R.string.data_preferences_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // fromSplash picks the Material 3 Scaffold; otherwise the Material Scaffold is
                // used.
                if (viewModel.fromSplash) {
                    Scaffold(topBar = {
                        DataPrivacyAppBar(viewModel, fragmentConfiguration)
                    }) {
                        DataPrivacyContent(it)
                    }
                } else {
                    androidx.compose.material.Scaffold(
                        topBar = {
                            DataPrivacyAppBar(viewModel, fragmentConfiguration)
                        }) {
                        DataPrivacyContent(it)

                    }
                }
            }
        }
    }

    /**
     * Applies the scaffold's padding so the component sits below the top bar.
     */
    @Composable
    fun DataPrivacyContent(paddingValues: PaddingValues) {
        DataPrivacyComponent(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel,
            configuration = fragmentConfiguration
        )
    }
}
