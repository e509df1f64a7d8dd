/*
 * Shows the in-store screen from the view model's state: a store selection block, four store cards
 * and a promo. Clicks on the selection block and the cards, and the actions the view model emits,
 * all end in onAction, which navigates, opens a browser or starts sign-in. The state and action
 * streams are collected only while the view is started. The selected store is read again on each
 * resume.
 */
package com.renlelio.android.instore.presentation.instore

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.abtest3.CustomerEnhancedLoyaltyFlag
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragmentArgs
import com.renlelio.android.instore.R
import com.renlelio.android.instore.databinding.FragmentInStoreBinding
import com.renlelio.android.instore.presentation.instore.InStoreViewModel.InStoreAction
import com.renlelio.android.instore.presentation.instore.InStoreViewModel.ViewState
import com.renlelio.android.order.presentation.ObleLixNoTabsFragmentArgs
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragmentArgs
import com.renlelio.android.ui.model.instore.selection.EvreVexItemType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * In-store mode: the chosen shop with its details and departments, and the cards a customer uses
 * in the shop (barcode scan, orders and receipts, membership card, partner discount card).
 */
class InStoreFragment : InStoreHiltFragment<InStoreViewModel>(R.layout.fragment_in_store) {

    @Inject
    lateinit var enhancedLoyaltyAbTest: CustomerEnhancedLoyaltyFlag

    /**
     * Scoped to this fragment, so one instance serves render, the click handlers and onResume and
     * survives configuration changes.
     */
    internal val viewModel: InStoreViewModel by viewModels()

    /**
     * Binds the view that already exists instead of inflating its own, so it relies on the layout
     * given to the constructor and is usable only while the view exists.
     */
    private val binding: FragmentInStoreBinding by viewBinding(CreateMethod.BIND)

    override val title: String
        get() = getString(R.string.in_store_mode)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            storeSelection.setTitle(getString(R.string.in_store_mode))
            storeSelection.setupAdapter(::onSelectionItemClicked)
            // All four cards report clicks to the same view model handler.
            listOf(firstStoreCard, secondStoreCard, thirdStoreCard, fourthStoreCard).forEach {
                it.onCardClick = viewModel::onCardClicked
            }
            storePromo.onPromoClick = {}
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The state collector runs in its own child coroutine because collect suspends, and
            // the action collector runs in this block. Both are cancelled when the view drops
            // below STARTED and restarted when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                viewModel.actions.collect(::onAction)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shop may have been chosen on the select-store screen, so it is read again each time.
        viewModel.refreshSelectedStore()
    }

    private fun render(state: ViewState) {
        when (state) {
            is ViewState.ShowInStore -> with(binding) {
                // A successful state hides the no-connection bar that an earlier error may have
                // shown.
                noConnectionBar.root.isVisible = false
                storeSelection.selectedStore = state.store
                // A null part of the state leaves the matching card or promo as it was instead of
                // clearing it.
                state.barcode?.let(firstStoreCard::updateState)
                state.orders?.let(secondStoreCard::updateState)
                state.myJlCard?.let(thirdStoreCard::updateState)
                state.partnerCard?.let(fourthStoreCard::updateState)
                state.promo?.let(storePromo::render)
            }
            is ViewState.Error -> {
                // Without internet only the bar is shown. Any other error goes to showError with a
                // retry that reads the selected store again.
                binding.noConnectionBar.root.isVisible = state.isNoInternet
                if (!state.isNoInternet) showError(Runnable { viewModel.refreshSelectedStore() }, state.throwable)
            }
        }
    }

    private fun onSelectionItemClicked(type: EvreVexItemType) {
        // Store details and the department list need a chosen store and do nothing while none is
        // selected.
        val store = binding.storeSelection.selectedStore
        when (type) {
            EvreVexItemType.SELECT_STORE, EvreVexItemType.CHANGE_STORE -> onAction(InStoreAction.OpenSelectStore)
            EvreVexItemType.STORE_DETAILS -> store?.let { onAction(InStoreAction.OpenStoreDetails(it)) }
            EvreVexItemType.DEPARTMENT_LIST -> store?.let { onAction(InStoreAction.OpenDepartmentList(it)) }
        }
    }

    private fun onAction(action: InStoreAction) {
        when (action) {
            InStoreAction.OpenSelectStore -> navigate(R.id.selectStoreFragment)
            is InStoreAction.OpenStoreDetails ->
                navigate(R.id.storeDetailsFragment, StoreDetailsFragmentArgs(action.store, null).toBundle())
            is InStoreAction.OpenDepartmentList -> action.store.storeDepartmentsURL?.let {
                // Reached only when the store has a departments URL; a store without one does
                // nothing.
                browserLauncher.openUrl(requireContext(), it, false)
            }
            InStoreAction.OpenSignIn -> navigationViewModel.startAuthorize()
            InStoreAction.OpenCaptureActivity -> navigate(R.id.captureFragment)
            InStoreAction.OpenOrdersAndReceipts -> navigate(R.id.action_global_orders_fragment)
            is InStoreAction.OpenOrders -> navigate(
                R.id.obleLixNoTabsFragment,
                ObleLixNoTabsFragmentArgs(action.isCRMAvailable, action.isMyJLMember, null).toBundle()
            )
            InStoreAction.OpenTeldaRia -> navigate(R.id.teldaRiaFragment)
            is InStoreAction.OpenCard -> navigate(
                R.id.membershipCardFragment,
                MyJLCardFragmentArgs(isPartnerDiscount = action.isPartnerDiscount, fragmentConfiguration = null).toBundle()
            )
            InStoreAction.OpenSummerPromo -> Unit
        }
    }
}
