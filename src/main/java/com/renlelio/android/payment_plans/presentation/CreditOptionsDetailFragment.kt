package com.renlelio.android.payment_plans.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renlelio.android.payment_plans.R
import dagger.hilt.android.AndroidEntryPoint
import theme.setThemeContent

/**
 * Shows the credit options detail of a product.
 */
@AndroidEntryPoint
class CreditOptionsDetailFragment : BaseCreditOptionsDetailFragment<CreditOptionsDetailViewModel>() {

    /**
     * Scoped to the fragment, so the view model and its state outlive view recreation.
     */
    private val viewModel by viewModels<CreditOptionsDetailViewModel>()

    private val navArgs: CreditOptionsDetailFragmentArgs by navArgs()

    /**
     * Read lazily so the navigation arguments are first accessed in onViewCreated, once the
     * fragment's arguments are set.
     */
    private val skuId by lazy { navArgs.skuId }

    private val productId by lazy { navArgs.productId }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the view is
            // destroyed even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setThemeContent {
                Scaffold(
                    topBar = {
                        CreditOptionsDetailFragmentContent(
                            upArrowClicked = ::goBack,
                            closeClicked = ::closeClicked
                        )
                    }
                ) {
                    CreditOptionsDetailFragmentBody(
                        modifier = androidx.compose.ui.Modifier.padding(it),
                        setup = viewModel::setup,
                        onButtonClick = ::onButtonClick,
                        showLoading = ::showLoading,
                        showSuccess = ::showFragmentSuccess,
                        stateFlow = viewModel.uiState
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this fragment with a recreated view
        // requests the detail again.
        viewModel.loadCreditOptionsDetail(skuId, productId)
    }

    // Tracks the click, then opens the link.
    private fun onButtonClick(url: String) {
        viewModel.trackOpenFindOutMore()
        linkNavigator.openLink(requireContext(), url, true)
    }

    override fun getScreenTitle(): String = getString(R.string.americanExpressPaymentPlan)
}
