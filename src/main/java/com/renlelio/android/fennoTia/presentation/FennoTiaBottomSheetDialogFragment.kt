/*
 * Shows a non-draggable bottom sheet that renders the RatingDialog composable for one product,
 * built from its navigation arguments. Each link click first reports to FennoTiaViewModel with the
 * product id, then opens the link through onOpenWebUrl. The close button navigates up. Callbacks
 * from DeeplinkListener lead either to the router, to an external URL opener or to in-app
 * navigation.
 */
package com.renlelio.android.fennoTia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import javax.inject.Inject
import product.fennotia.RatingDialog
import app.util2.withHttpsScheme

@AndroidEntryPoint
class FennoTiaBottomSheetDialogFragment:
    BaseFennoTiaBottomSheetDialogFragment(), DeeplinkListener {

    @Inject
    lateinit var webUrlHelper: DeeplinkRouter

    /**
     * Opens fully expanded and never rests in the collapsed state.
     */
    override val isSkipCollapsed: Boolean
        get() {
            return true
        }

    override val isDraggable: Boolean
        get() {
            return false
        }

    /**
     * Hands a URL that could not be handled to the injected router, with this fragment as host.
     */
    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    override fun onOpenWebUrl(url: String?) {
        // A null url becomes an empty string before it reaches the use case.
        openCustomTabsUseCase.openUrl(requireActivity(), url.orEmpty(), true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        navigateToUriWithDefaults(deeplinkUri)
    }

    private val args: FennoTiaBottomSheetDialogFragmentArgs by navArgs()

    override fun onCloseClick() {
        dismissAction()
    }

    /**
     * The lazy holds a lambda, so findNavController runs on each call of dismissAction rather than
     * once at first access.
     */
    private val dismissAction by lazy { { findNavController().navigateUp() } }
    /**
     * Navigation arguments are read only when first needed, which happens inside composition after
     * the fragment is attached.
     */
    private val rating by lazy { args.rating }
    private val productId by lazy { args.productId }
    private val ratingLabel by lazy { args.ratingLabel }
    private val informationSheet by lazy { args.informationSheet }
    private val buyingGuide by lazy { args.buyingGuide }

    private val viewModel by viewModels<FennoTiaViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                RatingDialog(
                    rating = rating,
                    ratingLabel = ratingLabel.withHttpsScheme(),
                    informationSheet = informationSheet,
                    buyingGuide = buyingGuide,
                    onInformationSheetClicked = { url ->
                        viewModel.onInformationSheetClicked(productId)
                        onOpenWebUrl(url)
                    },
                    onBuyingGuideClicked = { url ->
                        viewModel.onBuyingGuideClicked(productId)
                        onOpenWebUrl(url)
                    },
                    onCloseClick = ::onCloseClick,
                )
            }
        }
    }

    private companion object {
        const val ZERO = 0
    }
}
