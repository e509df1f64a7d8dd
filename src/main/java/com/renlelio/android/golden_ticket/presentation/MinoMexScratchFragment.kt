/*
 * Hosts a Compose screen in a fragment, with a scaffold whose top bar and body are drawn by
 * MinoMexScratchContent and MinoMexScaffoldContent, each given this fragment so they can reach its
 * view model, navigation arguments and account preferences. From construction, a lifecycle-bound
 * coroutine watches the view model's reward-click flag, and on true calls onBackPressed() and then
 * resets it.
 */
package com.renlelio.android.golden_ticket.presentation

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

import com.renlelio.android.golden_ticket.R

import app.compose.setLambdaContent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.preferences.AccountPreferences

@AndroidEntryPoint
class MinoMexScratchFragment :
    HiltMinoMexScratchFragment<MinoMexViewModel>() {

    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    internal val viewModel: MinoMexViewModel by viewModels()

    internal val args: MinoMexScratchFragmentArgs by navArgs()

    override val title: String
        get() = resources.getString(R.string.label_minomex)

    fun isToolbarEnabled(): Boolean = true

    fun isBackNavigationEnabled(): Boolean = true

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, so it follows the
     * fragment's view rather than the fragment itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setLambdaContent {
            // Scaffold passes its inner padding to the content lambda as it.
            Scaffold(
                topBar = { MinoMexScratchContent(this@MinoMexScratchFragment) },
                content = { MinoMexScaffoldContent(this@MinoMexScratchFragment, it) },
            )
        }
    }

    /**
     * Lazy, so the navigation arguments are read on first use rather than when the fragment is
     * constructed.
     */
    internal val copyLazy by lazy {
        args.minoMex
    }

    init {
        // While started, leave the screen and reset the flag whenever the reward button was clicked
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.seeYouRewardClicked.collect {
                    if (it) {
                        onBackPressed()
                        // A false value is ignored, and the flag is reset only after
                        // onBackPressed() returns.
                        viewModel.resetSeeYouRewardClicked()
                    }
                }
            }
        }
    }
}
