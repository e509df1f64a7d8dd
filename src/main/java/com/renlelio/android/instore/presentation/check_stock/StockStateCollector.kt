/*
 * Renders each CheckStockViewModel UI state on the fragment. Every state first refreshes and
 * closes the fragment's navigationHost. Then Loading clears the selection, Error posts a failure
 * with a retry callback, ShowLocationSettingsDialog shows a yes/no dialog wired to the view model,
 * and ShowStores builds the list adapter once and passes it the UI models. The adapter is kept on
 * the fragment, so later states and recreated views reuse the same instance.
 */
package com.renlelio.android.instore.presentation.check_stock

import com.renlelio.android.instore.R
import com.renlelio.android.ui.views.dialogs.ConfirmationDialog
import delegates.EmptyStoresDelegate
import kotlinx.coroutines.flow.FlowCollector
import app.legacy.LegacyIntValue
import app.productsize.CheckStoreHeaderDelegate
import app.productsize.CheckStoreItemDelegate
import app.productsize.ColorSizeDelegate
import app.productsize.ColourSizeDiffCallback
import app.productsize.ShowOnlyWithStockDelegate

class StockStateCollector(private val fragment: CheckStockFragment) :
    FlowCollector<CheckStockViewModel.UiState> {

    override suspend fun emit(value: CheckStockViewModel.UiState) {
        // Refresh and close run before the branch for every state, including ShowStores and dialog
        // states.
        fragment.navigationHost?.refresh()
        fragment.navigationHost?.close()

        when (value) {
            CheckStockViewModel.UiState.Loading -> fragment.navigationHost?.clearSelection()
            is CheckStockViewModel.UiState.Error -> fragment.navigationHost?.postFailure(
                { value.retry() },
                value.error
            )
            // The three callbacks follow the yes and no labels. The third one reports the negative
            // answer first and then the dismissal, so the view model sees both.
            CheckStockViewModel.UiState.ShowLocationSettingsDialog ->
                ConfirmationDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.fragment_shop_stock_location_disabled_title),
                    fragment.getString(R.string.fragment_shop_stock_location_disabled_hint),
                    fragment.getString(R.string.yes),
                    fragment.getString(R.string.no),
                    { fragment.viewModel.onPositiveLocationAnswer() },
                    { fragment.viewModel.onShowLocationSettingsDialogDismissed() },
                    {
                        fragment.viewModel.onNegativeLocationAnswer()
                        fragment.viewModel.onShowLocationSettingsDialogDismissed()
                    }
                ).show()
            is CheckStockViewModel.UiState.ShowStores -> {
                val isCheckInStore = value.isCheckInStore
                // Delegates are created only once. For example, if the first ShowStores has
                // isCheckInStore false and a later one has it true, the delegates keep false and
                // only the items change.
                if (fragment.adapter == null) {
                    val imagePlaceholder = fragment.resources.getInteger(R.integer.image_placeholder_gray)
                    val viewModel = fragment.viewModel
                    val cellSizeProvider = fragment.cellSizeProvider
                    val imageLoader = fragment.imageLoader

                    // ColourSizeDiffCallback is handed to the adapter, and every delegate below is
                    // registered on that adapter's delegatesManager.
                    val checkStockAdapter = LegacyIntValue(ColourSizeDiffCallback())
                    val delegatesManager = checkStockAdapter.delegatesManager
                    delegatesManager.add(CheckStoreItemDelegate(viewModel::onStoreSelected, isCheckInStore))
                    delegatesManager.add(ShowOnlyWithStockDelegate(viewModel::changedStoreFilter, isCheckInStore))
                    // The header's first flag is true only when check-in is both enabled and in
                    // use in this state.
                    delegatesManager.add(
                        CheckStoreHeaderDelegate(
                            value.checkInStoreEnabled && isCheckInStore, imageLoader
                        )
                    )
                    delegatesManager.add(EmptyStoresDelegate("SHOP_STOCK_EMPTY_STORES", R.layout.item_no_products))
                    delegatesManager.add(
                        ColorSizeDelegate(
                            imagePlaceholder,
                            cellSizeProvider,
                            viewModel::onSizeClicked,
                            viewModel::onColourSelected,
                            viewModel::openCloseColorAndSize,
                            imageLoader
                        )
                    )
                    fragment.adapter = checkStockAdapter

                    // Attached here because onViewCreated has already run by the time the adapter
                    // is first built.
                    fragment.binding.recyclerView.adapter = fragment.adapter
                }
                // Runs for every ShowStores state, including the one that just created the
                // adapter.
                fragment.adapter?.updateItems(value.uiModels)
            }
        }
    }
}
