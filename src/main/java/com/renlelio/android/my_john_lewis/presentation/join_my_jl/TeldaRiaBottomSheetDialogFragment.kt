/*
 * Hosts the join sheet's Compose content and carries out the events its view model emits. An event
 * runs a given action, opens a link in the browser, or closes the sheet with a result for the
 * screen below. The close button is passed to the view model rather than closing the sheet
 * directly.
 */
package com.renlelio.android.my_john_lewis.presentation.join_my_jl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import app.marketing.SalesforceNotifier
import app.membercard.MemberCardStore
import app.navigation.NavResultArgs
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.preferences.ImagesCache
import app.util2.popBackStackWithResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The join-the-membership sheet. On close it hands [TeldaRiaResultArgs] to the screen below.
 */
@AndroidEntryPoint
class TeldaRiaBottomSheetDialogFragment : TeldaRiaHiltBottomSheet() {

    @Inject
    lateinit var imagesPreferencesManager: ImagesCache

    @Inject
    lateinit var appPreferencesManager: AppPreferences

    @Inject
    lateinit var accountPreferencesManager: AccountPreferences

    @Inject
    lateinit var salesforceHelper: SalesforceNotifier

    @Inject
    lateinit var membershipRepository: MemberCardStore

    val viewModel: TeldaRiaViewModel by viewModels()

    init {
        // The collector is started from the constructor. It waits for the lifecycle to reach
        // STARTED and stops below it, so events are handled only while the sheet is started and
        // its context and nav controller are usable.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is TeldaRiaEvent.Dispatch -> event.action()
                        is TeldaRiaEvent.OpenUrl -> browserLauncher.openUrl(requireContext(), event.url, true)
                        is TeldaRiaEvent.Close -> navController.popBackStackWithResult(
                            TeldaRiaResultArgs(JOIN_MY_JL_KEY, event.membershipIsSuccess)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view, not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            TeldaRiaStateContent.Content(viewModel)
        }
    }

    override fun onCloseClick() {
        viewModel.onDismiss()
    }

    /** What the screen below reads back: whether the member joined. */
    data class TeldaRiaResultArgs(
        val joinMyJlKey: String,
        val membershipIsSuccess: Boolean
    ) : NavResultArgs() {
        /**
         * These keys must match the ones getFragmentArgs reads.
         */
        override fun toBundle(): Bundle =
            bundleOf("join_my_jl_key" to joinMyJlKey, "membership_is_success" to membershipIsSuccess)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val JOIN_MY_JL_KEY = "join_my_jl"

        /**
         * Reads the result back. A missing key gives an empty string and a missing flag gives
         * false, so an absent result reads as not joined.
         */
        fun getFragmentArgs(bundle: Bundle): TeldaRiaResultArgs = TeldaRiaResultArgs(
            bundle.getString("join_my_jl_key", ""),
            bundle.getBoolean("membership_is_success")
        )
    }
}
