/*
 * Shows the product section detail as a full-screen bottom sheet whose content is a Compose screen
 * bound to a fragment-scoped view model. The fragment is the screen's link listener, so errors,
 * web URLs and deeplinks raised in the composition come back here for routing or navigation.
 */
package com.renlelio.android.productSectionDetail.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.compose.setLambdaContent
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import javax.inject.Inject

class ProductSectionDetailBottomSheetDialogFragment :
    ProductSectionDetailSheetBase(), DeeplinkListener {

    @Inject
    lateinit var webUrlHelper: DeeplinkRouter

    val viewModel: ProductSectionViewModel by viewModels()

    override fun isFullScreen(): Boolean = true

    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    /**
     * A null URL reaches the launcher as an empty string rather than being skipped.
     */
    override fun onOpenWebUrl(url: String?) {
        browserLauncher.openUrl(requireActivity(), url.orEmpty(), true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        navigateToUriWithDefaults(deeplinkUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // ComposeView detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            // The success, error and loading callbacks are empty, so those states get no reaction
            // here.
            ProductSectionDetailScreen(
                webListener = this@ProductSectionDetailBottomSheetDialogFragment,
                viewModel = viewModel,
                showSuccess = {},
                handleError = {},
                showLoading = {},
            )
        }
    }

    fun shouldCreateDivider(): Boolean = false
}
