/*
 * Shows a reward ticket's details as a Compose screen inside a fragment and turns view-model
 * signals into navigation. The view model loads details once the view exists. Its reward state
 * either refreshes the navigation host or reports a failure. A raised page-open flag sends the
 * user to shopping or to a terms web page, and the flag is then reset. Scratch requests pass two
 * callbacks to the view model: one opens the scratch destination with the ticket, the other shows
 * an error dialog that can retry.
 */
package com.renlelio.android.golden_ticket.presentation

import android.content.DialogInterface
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
import androidx.navigation.fragment.findNavController
import app.compose.setLambdaContent
import app.preferences.AppPreferences
import app.util2.pathWithQuery
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.MinoMexModel.MinoMexState
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.golden_ticket.R
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.account2.NavigationViewModel.NavigationEvent.ClearAllBackStacks
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator.NavigatorDefaults
import navigation.findNavigationHost
import app.network.result.ApiResult
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.compose2.JLAppBar

@AndroidEntryPoint
class MinoMexDetailsFragment : HiltMinoMexDetailsFragment<MinoMexViewModel>() {

    val viewModel by viewModels<MinoMexViewModel>()

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    // Reacts to the reward details button: starts shopping for a locked ticket, otherwise opens the terms page
    init {
        // The collector starts in init, before any view exists, so it follows the fragment's own
        // lifecycle rather than the view's. repeatOnLifecycle cancels it below STARTED and
        // restarts it on return, so navigation is only attempted while the fragment is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rewardDetailsPageOpen.collect { pagetate ->
                    if (pagetate) {
                        // Only the LOCKED state takes the shopping path, which tracks the event
                        // and asks for every back stack to be cleared; any other state opens the
                        // terms page.
                        if (viewModel.minoMexDetails.value == MinoMexState.LOCKED){
                            viewModel.trackStartShopping()
                            navigationViewModel.events.tryEmit(ClearAllBackStacks)
                        }
                        else {
                            val contenturl = appPreferencesManager.externalLinks.termsAndConditions.pathWithQuery()
                            val cfg = FragmentConfiguration(
                                title = getString(R.string.label_terms_and_consition),
                                showCloseAppBarIcon = false,
                                hideAppBar = false
                            )
                            NavigatorDefaults.navigateToDestinationWithDefaults(
                                this@MinoMexDetailsFragment,
                                R.id.action_main_details_to_webview,
                                WebViewContentFragmentArgs(
                                    contentUrl = contenturl,
                                    fragmentConfiguration = cfg
                                ).toBundle()
                            )
                        }
                        // Resetting the flag after either branch means a later collection does not
                        // treat the same click as still pending.
                        viewModel.resetRewardDetailsOpenNextPage()
                    }

                }
            }
        }
    }

    override val title: String
        get() = resources.getString(R.string.title_our_rewards)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view while the fragment stays on the back stack.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setLambdaContent {
            Scaffold(
                topBar = { JLAppBar(onBackClick = { findNavController().popBackStack() }) },
                content = { padding -> MinoMexScreen(Modifier.padding(padding), viewModel, ::openMinoMexScratch, ::openNextPage) }
            )
        }
        // This collector uses viewLifecycleOwner, so it stops with the view and starts again each
        // time onCreateView runs.
        listenForProgressAndErrors()
        return view
    }

    private fun listenForProgressAndErrors() {
        // On success the navigation host refreshes; on error the failure is posted with an empty
        // callback; any other result is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rewardState.collect { state ->
                if (state is ApiResult.SuccessResult) {
                    findNavigationHost()?.refresh()
                } else if (state is ApiResult.ErrorResult) {
                    findNavigationHost()?.postFailure({}, state.error)
                }
            }
        }
    }

    private fun openScratchPage(ticket: Voucher) {
        val fragmentConfiguration = FragmentConfiguration()

        // The ticket and a default configuration are passed under the keys "minoMex" and
        // "fragmentConfiguration", and the destination has to read them under the same names.
        NavigatorDefaults.navigateToDestinationWithDefaults(
            this,
            R.id.action_goldenDetails_to_minoMex,
            Bundle().apply {
                putParcelable("minoMex", ticket)
                putParcelable("fragmentConfiguration", fragmentConfiguration)
            }
        )
    }

    private fun openDialogError() {
        requireContext().run {
            // The positive button retries the scratch with the same callbacks, so each new failure
            // reopens this dialog; the negative button pops the back stack.
            ThemedAlertDialogBuilder(this)
                .setTitle(R.string.title_error_dialog_already_scratch)
                .setMessage(R.string.error_already_scratch)
                .setPositiveButton(R.string.mino_mex_details_fragment_set_positive_button) { _: DialogInterface, _: Int ->
                    viewModel.scratchMinoMex({ openDialogError() }, ::openScratchPage)
                }
                .setNegativeButton(R.string.get) { _: DialogInterface, _: Int ->
                    findNavController().popBackStack()
                }
                .show()
        }

    }

    private fun openMinoMexScratch() {
        viewModel.scratchMinoMex({ openDialogError() }, ::openScratchPage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Details are requested on every view creation, including when the user returns from the
        // back stack.
        viewModel.getMinoMexDetails()
    }

    private fun openNextPage() {
        // Only raises the flag in the view model; the collector started in init does the
        // navigation.
        viewModel.onRewardDetailsPageBtnClicked()
    }
}
