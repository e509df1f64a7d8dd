/*
 * Hosts the product section detail Compose screen as a full fragment inside a Scaffold whose top
 * bar comes from ProductSectionDetailFragmentContentLambda. As the screen's DeeplinkListener, it
 * sends errors to the injected DeeplinkRouter, web URLs to the inherited browserLauncher and
 * deeplinks to navigateToUriWithDefaults. Unlike the dialog variant, it connects the screen's
 * loading, success and error callbacks to the base class's loading and error display.
 */
package com.renlelio.android.productSectionDetail.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import javax.inject.Inject
import app.compose.AppTheme
import app.compose.setLambdaContent

@AndroidEntryPoint
class ProductSectionDetailFragment : ProductSectionDetailFragmentBase<ProductSectionViewModel>(), DeeplinkListener {

    /**
     * This fragment's own view model instance, retained across configuration changes. The screen
     * reads this same instance.
     */
    val viewModel: ProductSectionViewModel by viewModels()

    /**
     * Hilt injects this field on attach, so it must not be read before then.
     */
    @Inject
    lateinit var webUrlHelper: DeeplinkRouter

    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    override fun onOpenWebUrl(url: String?) {
        // A null url becomes an empty string, and requireActivity throws if the fragment is not
        // attached to an activity.
        browserLauncher.openUrl(requireActivity(), url ?: "", true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        navigateToUriWithDefaults(deeplinkUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This ties the composition to the view's lifecycle rather than the fragment's,
            // matching the ComposeView returned as this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                Scaffold(
                    topBar = {
                        ProductSectionDetailFragmentContentLambda(this@ProductSectionDetailFragment)()
                    },
                    backgroundColor = AppTheme.colors.background,
                    content = { paddingValues ->
                        ProductSectionDetailScreen(
                            modifier = Modifier.padding(paddingValues),
                            webListener = this@ProductSectionDetailFragment,
                            viewModel = viewModel,
                            showSuccess = ::hideLoading,
                            handleError = { showError(null, it) },
                            showLoading = ::showLoading
                        )
                    }
                )
            }
        }
    }
}
