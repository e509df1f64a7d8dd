/*
 * Hosts the product section detail Compose screen in a dialog and serves as its DeeplinkListener,
 * so link events raised by the screen return to this fragment. Errors go to the injected
 * DeeplinkRouter, web URLs to the inherited openCustomTabsUseCase and deeplinks to
 * navigateToUriWithDefaults. The screen's success, error and loading callbacks do nothing here,
 * while dismiss and confirm map to onBackButtonClick and onCloseClick.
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
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import javax.inject.Inject
import app.compose.setLambdaContent

@AndroidEntryPoint
class ProductSectionDetailDialogFragment : ProductSectionDetailDialogBase(), DeeplinkListener {
    
    private val viewModel: ProductSectionViewModel by viewModels()

    /**
     * Hilt injects this field when the fragment attaches, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var  webUrlHelper: DeeplinkRouter

    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    override fun onOpenWebUrl(url: String?) {
        // A null url is passed on as an empty string instead of being skipped.
        openCustomTabsUseCase.openUrl(requireActivity(), url ?: "", true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        navigateToUriWithDefaults(deeplinkUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view, so it is rebuilt whenever the
            // view is recreated while the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                ProductSectionDetailScreen(
                    webListener = this@ProductSectionDetailDialogFragment,
                    viewModel = viewModel,
                    enabled = isCloseable,
                    showSuccess = {},
                    handleError = {},
                    showLoading = {},
                    onDialogDismiss = this@ProductSectionDetailDialogFragment::onBackButtonClick,
                    onDialogConfirm = this@ProductSectionDetailDialogFragment::onCloseClick
                )
            }
        }
    }
    /**
     * This is always true and is set at construction, so it is ready before onCreateView reads it.
     */
    val isCloseable: Boolean = true
}
