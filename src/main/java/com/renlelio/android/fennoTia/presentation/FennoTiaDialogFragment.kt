/*
 * Shows a dialog whose whole content is the Compose RatingDialog, filled from the fragment's
 * navigation arguments. Each argument is read lazily, so it is first read when the composition
 * first runs. The buying guide and information sheet clicks report the product id to
 * FennoTiaViewModel before opening the clicked URL through onOpenWebUrl. Deeplink callbacks go to
 * the base class's openDeeplink, and error URLs go to the injected DeeplinkRouter.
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
import androidx.navigation.fragment.navArgs
import app.compose.setLambdaContent
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import product.fennotia.RatingDialog
import javax.inject.Inject
import app.util2.withHttpsScheme

class FennoTiaDialogFragment : BaseFennoTiaDialogFragment(), DeeplinkListener {

    @Inject
    lateinit var webUrlHelper: DeeplinkRouter

    /**
     * Returns true for the base class's backdrop query.
     */
    override fun isDismissibleByBackdrop(): Boolean = true

    /**
     * navArgs reads the fragment's arguments bundle, so the lazy fields below are valid only once
     * the fragment has its arguments.
     */
    private val navArgs by navArgs<FennoTiaDialogFragmentArgs>()
    private val productId by lazy { navArgs.productId }
    private val rating by lazy { navArgs.rating }
    private val ratingLabel by lazy { navArgs.ratingLabel }
    private val informationSheet by lazy { navArgs.informationSheet }
    private val buyingGuide by lazy { navArgs.buyingGuide }

    private val viewModel: FennoTiaViewModel by viewModels()

    /**
     * A URL reported as an error is passed to the router together with this fragment.
     */
    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    override fun onOpenWebUrl(url: String?) {
        // A null URL is turned into an empty string instead of being passed on as null.
        openCustomTabsUseCase.openUrl(requireActivity(), url ?: "", true)
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        openDeeplink(deeplinkUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                // In each click handler the tracking call comes before the URL opens; the view
                // model only launches a coroutine, so tracking does not delay the navigation.
                RatingDialog(
                    rating = rating,
                    ratingLabel = ratingLabel.withHttpsScheme(),
                    informationSheet = informationSheet,
                    buyingGuide = buyingGuide,
                    visible = true,
                    onBuyingGuideClicked = { url ->
                        viewModel.onBuyingGuideClicked(productId)
                        onOpenWebUrl(url)
                    },
                    onInformationSheetClicked = { url ->
                        viewModel.onInformationSheetClicked(productId)
                        onOpenWebUrl(url)
                    },
                    onCloseClick = ::onCloseClick
                )
            }
        }
}
