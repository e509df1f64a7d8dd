/*
 * Shows an order-help screen as a Compose view inside a fragment. Once started, it opens each
 * non-null URL from the view model's error flow in a browser. onCreateView records a page view and
 * then builds a Scaffold whose top bar and body come from HelpTopBarContent and HelpBodyContent,
 * each given this fragment.
 */
package com.renlelio.android.order.presentation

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
import app.compose.AppTheme
import app.compose.setLambdaContent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.valneza.AccountHelpTracker

class OrderHelpFragment : OrderHelpFragmentBase<OrdersViewModel>() {

    @Inject
    lateinit var obleLixTracker: AccountHelpTracker

    val viewModel: OrdersViewModel by viewModels()

    val navArgs: OrderHelpFragmentArgs by navArgs()

    init {
        // Opens each redirect URL emitted by the view model, then clears it.
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again on return,
            // so requireActivity runs only while attached.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collect { url ->
                    url?.let {
                        browserLauncher.openUrl(requireActivity(), it, preferOpenInDefaultBrowser = false)
                        // The null check above skips the cleared value that this reset produces.
                        viewModel.resetRedirectURL()
                    }
                }
            }
        }
    }

    override val title: String
        get() = resources.getString(R.string.order_help_title)

    val location: String by lazy {
        "jl:account:order help"
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view, which can be destroyed while
            // the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // With the lazy location, this yields "pageInfo.pageDetail" to
            // "location=jl:account:order help".
            val pageInfo = mapOf("pageInfo.pageDetail" to "location=$location")
            // This runs on each view creation, so returning from the back stack records another
            // page view.
            obleLixTracker.tracker.trackPageView(
                pageName = "jl:account:order help",
                siteSection = "account",
                siteSubSection = "account",
                customData = pageInfo
            )
            setLambdaContent {
                // The body also receives the ComposeView itself through this@apply.
                Scaffold(
                    topBar = { HelpTopBarContent(this@OrderHelpFragment)() },
                    backgroundColor = AppTheme.colors.backgroundColor,
                    content = { HelpBodyContent(this@OrderHelpFragment, this@apply)(it) }
                )
            }
        }
    }
}
