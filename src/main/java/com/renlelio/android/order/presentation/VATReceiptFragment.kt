/*
 * Shows a VAT receipt for the order and receipt ids in its navigation arguments, as Compose
 * content inside a Scaffold. onCreateView builds the UI and starts collecting uiState through
 * ProgressStateCollector. onViewCreated then requests the receipt, so the collector is already
 * listening when the result arrives.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.renlelio.android.order.R
import app.compose.AppTheme
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VATReceiptFragment : VATReceiptFragmentBase<OrdersViewModel>() {
    private val viewModel: OrdersViewModel by viewModels()
    private val navArgs: VATReceiptFragmentArgs by navArgs()

    // View parameters
    private val orderId: String by lazy { navArgs.orderId }
    private val receiptId: String by lazy { navArgs.receiptId }

    override val title: String
        get() = getString(R.string.screen_vat_receipt_fragment_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment, which can outlive its view on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setLambdaContent {
                Scaffold(
                    content = { VATReceiptPaddedContent(fragment = this@VATReceiptFragment, paddingValues = it) },
                    topBar = { VATReceiptScreenContent(fragment = this@VATReceiptFragment) },
                    containerColor = AppTheme.colors.background,
                )
            }

           // This is bound to the fragment view's lifecycle, so collection stops when the view
           // is destroyed.
           viewLifecycleOwner.lifecycleScope.launch {
               // uiState is a StateFlow, so the collector first gets the current value,
               // EmptyResult until a request has finished.
               viewModel.uiState.collect(ProgressStateCollector(this@VATReceiptFragment))
           }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so coming back to this fragment from the back
        // stack requests the receipt again.
        viewModel.getVATReceiptDetails(
            orderId = orderId,
            receiptId = receiptId
        )
    }
}
