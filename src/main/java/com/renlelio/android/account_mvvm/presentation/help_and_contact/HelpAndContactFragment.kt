/*
 * Shows the help-and-contact screen as a list and turns view-model actions into navigation. The
 * view model's events flow is collected from init while the fragment is at least STARTED, and each
 * action either updates the list, opens a URL, navigates to another destination or posts a
 * shop-finder request to the navigation view model. List clicks go back to the view model through
 * the delegate that the adapter is built with.
 */
package com.renlelio.android.account_mvvm.presentation.help_and_contact

import account.menu.delegate.HelpAndContactDelegate
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account2.NavigationViewModel
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.util2.pathWithQuery
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentHelpAndContactBinding
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.presentation.OrderHelpFragmentArgs
import errors.ResponseError
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class HelpAndContactFragment : HelpAndContactFragmentBase<HelpAndContactViewModel>(R.layout.fragment_help_and_contact) {
    private val binding: FragmentHelpAndContactBinding by viewBinding<FragmentHelpAndContactBinding>(
        CreateMethod.BIND
    )

    /**
     * Held by the fragment, not the view, so it outlives view recreation and keeps its items. NONE
     * skips locking, which means it must only be touched on the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ResponseError(0).apply {
            // Every list click is forwarded to the view model, which answers with a later action
            // on its events flow.
            delegatesManager.addDelegate(HelpAndContactDelegate(viewModel::onItemClicked))
        }
    }

    override val title: String
        get() = getString(R.string.help_and_contact)

    private val viewModel: HelpAndContactViewModel by viewModels()

    init {
        // Runs from init, before any view exists. repeatOnLifecycle cancels the collection below
        // STARTED and restarts it on each return, so actions are handled only while the screen is
        // visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { action ->
                    when (action) {
                        is HelpAndContactViewModel.HelpAndContactAction.OpenInWebBrowser -> {
                            // A null URL is passed on as an empty string rather than skipping the
                            // call.
                            browserLauncher.openUrl(
                                requireContext(),
                                action.url ?: "",
                                true
                            )
                        }
                        is HelpAndContactViewModel.HelpAndContactAction.OpenInWebView -> {
                            navigateToDestinationWithDefaults(
                                destinationId = R.id.action_to_web_view_fragment,
                                args = WebViewContentFragmentArgs(
                                    action.contentUrl.pathWithQuery(),
                                    showWebPage = true,
                                    fragmentConfiguration = fragmentConfiguration().copy(
                                        title = action.webViewTitle,
                                        showCloseAppBarIcon = false
                                    )
                                ).toBundle()
                            )
                        }
                        is HelpAndContactViewModel.HelpAndContactAction.ShowMenu -> {
                            adapter.updateItems(action.items)
                        }
                        HelpAndContactViewModel.HelpAndContactAction.OpenShopFinder -> {
                            val navigationViewModel = navigationViewModel
                            val configuration = fragmentConfiguration().copy()
                            // The destination reads the configuration from this key
                            val bundle = Bundle()
                            // Checks at runtime which kind FragmentConfiguration is. If it is
                            // neither Parcelable nor Serializable, the bundle is sent with no
                            // configuration.
                            if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                                bundle.putParcelable("fragmentConfiguration", configuration)
                            } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                                bundle.putSerializable("fragmentConfiguration", configuration as Serializable)
                            }
                            // tryEmit does not suspend, so the request goes out from inside the
                            // collector without waiting.
                            navigationViewModel.events.tryEmit(
                                NavigationViewModel.NavigationEvent.OpenShopFinderOrRequestPermission(bundle)
                            )
                        }
                        HelpAndContactViewModel.HelpAndContactAction.OpenHelpWithOrder -> {
                            navigateToDestinationWithDefaults(
                                destinationId = R.id.action_to_help_with_order_fragment,
                                args = OrderHelpFragmentArgs(
                                    "help_contactus",
                                    fragmentConfiguration().copy()
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the items are requested again each time the
        // screen comes back.
        viewModel.loadItems()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        // The same adapter instance is attached to each new view.
        binding.helpRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Detaches the longer-lived adapter before the view is torn down, so the RecyclerView is
        // not kept reachable through it.
        binding.helpRecyclerView.adapter = null
        super.onDestroyView()
    }
}
