/*
 * Fragment that shows a Compose screen and reacts to its view model's state and action flows. Two
 * coroutines started at construction collect those flows whenever the fragment is at least
 * STARTED. An OpenSubscriptionPage action navigates to the subscription destination with edit mode
 * off, forwarding the destinationId from this fragment's own navigation arguments. The UI is a
 * Scaffold whose top bar and padded body are built by composables that receive this fragment.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragmentArgs
import kotlinx.coroutines.launch
import navigation.Navigator

class ValriNoFragment :
    BaseValriNoFragment<ValriNoViewModel>() {

    val viewModel: ValriNoViewModel by viewModels()
    private val args: ValriNoFragmentArgs by navArgs()

    /**
     * Read on first use, which comes from the action collector once the fragment has started and
     * its arguments are available.
     */
    private val sourceId: Int by lazy {
        args.destinationId
    }

    init {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on each return to
        // STARTED, so nothing is collected while the fragment is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // The only state currently triggers no work here.
                    when (it) {
                        is ValriNoViewModel.ValriNoState.ShowValriNoScreen -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { action ->
                    when (action) {
                        is ValriNoViewModel.ValriNoAction.OpenSubscriptionPage -> {
                            val fragmentConfiguration = FragmentConfiguration()
                            // destinationId receives the id this fragment was opened with, so the
                            // subscription screen gets the same value.
                            val bundle = ValriNoSubscriptionFragmentArgs(
                                isEditMode = false,
                                destinationId = sourceId,
                                fragmentConfiguration = fragmentConfiguration
                            ).toBundle()
                            Navigator.navigateToDestinationWithDefaults(
                                fragment = this@ValriNoFragment,
                                destinationId = R.id.family_life_subscription_fragment,
                                args = bundle
                            )
                        }
                    }
                }
            }
        }
    }

    fun isComposeScreen(): Boolean = true

    override val title: String
        get() = getString(R.string.family_life_heading)

    fun showAppBar(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment view's lifecycle is destroyed, not
            // merely when the view leaves its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setLambdaContent {
                Scaffold(
                    topBar = {
                        ValriNoScreenContent(this@ValriNoFragment)
                    },
                    content = { paddingValues: PaddingValues ->
                        ValriNoContentWithPadding(this@ValriNoFragment, paddingValues)
                    },
                )
            }
        }

}
