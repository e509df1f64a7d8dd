/*
 * Shows a bottom sheet whose Compose content is driven by MembersWeekBottomSheetViewModel, and
 * turns the view model's one-shot actions into navigation or dismissal. The same view model is
 * handed to the composed screen and read by the event collector started at construction. Both
 * click actions record analytics through the view model before navigating.
 */
package com.renlelio.android.golden_ticket.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.golden_ticket.R
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.Navigator
import app.util2.pathWithQuery

@AndroidEntryPoint
class MembersWeekBottomSheetFragment : HiltMembersWeekBottomSheetFragment() {

    /**
     * Scoped to this fragment, so the composed screen and the collector below use the same
     * instance, and its state survives configuration changes.
     */
    private val viewModel: MembersWeekBottomSheetViewModel by viewModels()

    init {
        // React to view model actions while the fragment is at least started
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return; the
            // events flow keeps no replay, so an action emitted while nothing collects is never
            // delivered later.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Kotlin requires this when over the sealed Action to cover each subtype, so
                // adding an Action means adding a branch here.
                viewModel.events.collect { action ->
                    when (action) {
                        MembersWeekBottomSheetViewModel.Action.OpenSettings -> {
                            // Tracking is started before navigating, here and in the OpenWebLink
                            // branch alike.
                            viewModel.trackTurnOnNotificationClicked()
                            Navigator.navigateToDestinationWithDefaults(
                                this@MembersWeekBottomSheetFragment,
                                R.id.action_to_notificationsFragment
                            )
                        }

                        MembersWeekBottomSheetViewModel.Action.CloseDialog -> {
                            dismiss()
                        }

                        is MembersWeekBottomSheetViewModel.Action.OpenWebLink -> {
                            val url = action.url
                            viewModel.trackSeeWhatsOnClicked()
                            // The web view destination gets the link passed through
                            // pathWithQuery(), the Members Week title string, and a configuration
                            // that keeps both the app bar and the bottom navigation visible.
                            Navigator.navigateToDestinationWithDefaults(
                                this@MembersWeekBottomSheetFragment,
                                R.id.action_to_membersWeekWebViewContentFragment,
                                WebViewContentFragmentArgs(
                                    contentUrl = url.pathWithQuery(),
                                    fragmentConfiguration =
                                    FragmentConfiguration(
                                        title = getString(R.string.gt_member_week_title),
                                        hideAppBar = false,
                                        hideBottomNavigationView = false
                                    )
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // view detaching from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                MembersWeekInfoScreenMainComponent(viewModel)
            }
        }
    }

    /**
     * Reports the sheet as cancelable to the base class, alongside the CloseDialog action that
     * dismisses it directly.
     */
    override fun isCancelable(): Boolean = true

    override fun isFullScreen(): Boolean = false
}
