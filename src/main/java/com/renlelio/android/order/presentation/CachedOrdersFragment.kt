/*
 * Shows a list of cached orders and opens either an order-details screen or a receipt screen, both
 * in cached mode, when an order is tapped. State collection is set up in the constructor but runs
 * only while the fragment is at least STARTED. Each emitted state switches the loading presenter,
 * the no-internet layout and the adapter's items. Each onResume asks the view model to load orders
 * again.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentCachedOrdersBinding
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.ralreno.InsetDividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.orders.sort.PlaceholderDelegate
import app.analytics.helpers.CurrencyFormatter

@AndroidEntryPoint
class CachedOrdersFragment : CachedOrdersFragmentBase<CachedOrdersViewModel>(R.layout.fragment_cached_orders) {

    companion object {
        /**
         * Online orders navigate with only the order id and a true flag, while retail orders pass
         * the whole cached order to the receipt destination.
         */
        fun createOrdersAdapter(fragment: CachedOrdersFragment) = PlaceholderDelegate(
            fragment.priceUtils,
            onOnlineOrderSelected = {
                fragment.navigateToDestinationWithDefaults(
                    destinationId = R.id.cached_order_details_fragment,
                    args = OrderDetailsFragmentArgs(it.id, true).toBundle()
                )
            },
            onRetailOrderSelected = {
                fragment.navigateToDestinationWithDefaults(
                    destinationId = R.id.action_global_receipt_fragment,
                    args = OrderReceiptFragmentArgs(isCached = true, cachedOrder = it).toBundle()
                )
            },
            fragment.imageLoader
        )
    }

    private val viewModel: CachedOrdersViewModel by viewModels()
    private val binding: FragmentCachedOrdersBinding by viewBinding()

    @Inject
    lateinit var priceUtils: CurrencyFormatter

    override val title: String
        get() = getString(R.string.check_order_status)

    init {
        // repeatOnLifecycle delays collection until STARTED, which the fragment reaches after
        // onViewCreated, so binding is usable whenever a state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    when (uiState) {
                        is CachedOrdersViewModel.UiState.ShowList -> {
                            stopPresenter()
                            binding.noInternetMessage.noInternetLayout.isVisible = false
                            ordersAdapter.updateItems(uiState.items)
                            // The no-internet layout doubles as the empty-list message, so a
                            // ShowList with zero items looks the same as ShowNoInternetMessage.
                            binding.noInternetMessage.noInternetLayout.isVisible = uiState.items.isEmpty()
                        }
                        CachedOrdersViewModel.UiState.ShowNoInternetMessage -> {
                            stopPresenter()
                            binding.noInternetMessage.noInternetLayout.isVisible = true
                        }
                        CachedOrdersViewModel.UiState.Loading -> {
                            // Only the presenter changes here, so the list and the message keep
                            // whatever the previous state left on screen.
                            startPresenter()
                        }
                    }
                }
            }
        }
    }

    // lazy initialize adapter
    private val ordersAdapter by lazy(LazyThreadSafetyMode.NONE) { createOrdersAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            composeView.setLambdaContent {
                JLAppBar()
            }
            recyclerView.addItemDecoration(InsetDividerDecoration(recyclerView.context))
            // The same lazily built adapter instance is attached to each new RecyclerView, keeping
            // its last items across view recreation.
            recyclerView.adapter = ordersAdapter
        }
    }

    /**
     * Loading runs on every resume, not only the first, so returning from a details or receipt
     * screen reloads the cached orders.
     */
    override fun onResume() {
        super.onResume()
        // always load cached orders
        viewModel.loadOrders()
    }
}
