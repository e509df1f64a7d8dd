/*
 * Shows a Compose voucher screen and connects its callbacks to the event bus, the phone dialer, a
 * browser and a maps intent. Back presses go through the view model. On a sub-screen, a back press
 * resets the state to the main content. Anywhere else, it emits an event that the init collector
 * handles by updating the callback and dispatching back again.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.book_and_show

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
import kotlinx.coroutines.launch
import app.compose.setLambdaContent
import app.intent.canResolveIntent
import app.intent.dialPhoneNumber
import android.content.Intent
import android.net.Uri
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import org.greenrobot.eventbus.EventBus

class BookAndShowVoucherFragment : BookAndShowVoucherFragmentBase<BookAndShowViewModel>() {

    private val viewModel: BookAndShowViewModel by viewModels()

    private val backPressedDispatcher by lazy { requireActivity().onBackPressedDispatcher }

    init {
        // The collector runs only while the fragment is at least STARTED, so events emitted while
        // it is stopped are not handled here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is BookAndShowViewModel.BookAndShowEvent.SetOnBackPressedCallbackEnabled -> {
                            // The callback's enabled flag is set before onBackPressed() so that
                            // the repeated back press is dispatched with the new flag.
                            setOnBackPressedCallbackEnabled(it.enabled)
                            onBackPressed()
                        }
                        else -> return@collect
                    }
                }
            }
        }
    }

    override fun shouldHandleBack(): Boolean {
        return true
    }

    // Sub-screens return to the main content; otherwise the fragment is closed.
    override fun onHandleBackPressed() {
        val viewModel = viewModel
        val currentState = viewModel.state.value
        if (currentState !is BookAndShowViewModel.BookAndShowState.ActivatingVoucher &&
            currentState !is BookAndShowViewModel.BookAndShowState.BookAppointment
        ) {
            // The callback is not changed here. The init collector acts on this event.
            viewModel.mutableEvents.tryEmit(BookAndShowViewModel.BookAndShowEvent.SetOnBackPressedCallbackEnabled())
        } else {
            viewModel.mutableState.value = BookAndShowViewModel.BookAndShowState.BookAndShowContent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view's lifecycle, not the fragment's, so it is
            // disposed whenever the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                BookAndShowVoucherMainComponent(
                    viewModel = viewModel,
                    // The details screen shows the activated voucher's label.
                    onVoucherActivated = { EventBus.getDefault().post(RewardDetailsFragment.SelectedVoucherResponse(it)) },
                    onCallToStoreClick = { it?.let(::dialPhoneNumber) },
                    onWebsiteClick = { browserLauncher.openUrl(requireContext(), it.orEmpty(), false) },
                    onAddressClick = { address ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address.orEmpty())))
                        if (requireContext().canResolveIntent(intent)) startActivity(intent)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled once the view exists, so later back presses reach
        // onHandleBackPressed.
        setOnBackPressedCallbackEnabled(true)
    }
}
