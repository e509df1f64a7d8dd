/*
 * Shows a product's credit options detail as a Compose screen inside a fragment. onCreateView
 * builds a ComposeView holding a Scaffold whose top bar and body come from helper functions that
 * are given this fragment. onViewCreated then asks the view model to load data for the SKU and
 * product ids from the navigation arguments. Internal hooks handle success, API errors and the
 * find-out-more button.
 */
package com.renlelio.android.payment_plans.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renlelio.android.payment_plans.R
import dagger.hilt.android.AndroidEntryPoint
import app.compose.setLambdaContent
import com.renlelio.android.core.network.ApiException

/**
 * Shows the credit options detail of a product.
 */
@AndroidEntryPoint
class CreditOptionsDetailFragment : BaseCreditOptionsDetailFragment<CreditOptionsDetailViewModel>() {

    /**
     * Kept as the Lazy itself, so each use reads value, and the view model is created on first
     * access.
     */
    internal val viewModel = viewModels<CreditOptionsDetailViewModel>()

    private val navArgs: CreditOptionsDetailFragmentArgs by navArgs()

    /**
     * Read on first use, in onViewCreated, once the arguments are available.
     */
    private val skuId by lazy { navArgs.skuId }

    private val productId by lazy { navArgs.productId }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                Scaffold(
                    topBar = creditOptionsDetailFragmentContent(this@CreditOptionsDetailFragment),
                    content = creditOptionsDetailFragmentBody(this@CreditOptionsDetailFragment)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.getCreditOptionsDetail(skuId, productId)
    }

    // Tracks the click, then opens the link.
    internal fun onButtonClick(url: String) {
        viewModel.value.trackOpenFindOutMore()
        browserLauncher.openUrl(requireContext(), url, true)
    }

    /**
     * A successful load only needs the loading indicator hidden.
     */
    internal fun showCreditOptionsDetailSuccess() = hideLoading()

    internal fun handleApiError(apiException: ApiException) = showError(null, apiException)

    override val title: String get() = getString(R.string.americanExpressPaymentPlan)
}
