/*
 * Shows a list of stores for the user to pick from, driven by the state flow of
 * SelectStoreViewModel. The init block starts collecting that state when the fragment is
 * constructed, and it switches the screen between a loading indicator, the store list and an
 * error. onViewCreated installs the compose app bar and attaches the adapter. The adapter sends
 * each row selection back to the view model through onRowSelected.
 */
package com.renlelio.android.instore.presentation.select_store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.instore.R
import com.renlelio.android.instore.databinding.FragmentSelectStoreBinding
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.ralreno.InsetDividerDecoration
import kotlinx.coroutines.launch
import app.ui.model.UiSelectStoreModel
import storelist.StoreListAdapter

@AndroidEntryPoint
class SelectStoreFragment : SelectStoreHiltFragment<SelectStoreViewModel>(R.layout.fragment_select_store) {

    override val title: String
        get() = getString(R.string.store_finder_title)
    private val viewModel by viewModels<SelectStoreViewModel>()
    /**
     * One adapter per fragment instance, reused if the view is recreated; row clicks are forwarded
     * to onRowSelected.
     */
    private val adapter by lazy { StoreListAdapter().apply { onRowSelected = { this@SelectStoreFragment.onRowSelected(it) } } }
    private val binding: FragmentSelectStoreBinding by viewBinding(CreateMethod.BIND)

    init {
        // Collect UI state while the fragment is at least started.
        lifecycleScope.launch {
            // Collection runs only between start and stop: it is cancelled on stop and relaunched
            // on the next start, so no UI updates happen while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    when (it) {
                        is SelectStoreViewModel.SelectStoreUiState.ShowProgress -> showLoading()
                        is SelectStoreViewModel.SelectStoreUiState.ShowStores -> {
                            adapter.items = it.rowTypes
                            // Items are replaced wholesale, so every row is rebound rather than
                            // diffed.
                            adapter.notifyDataSetChanged()
                            hideLoading()
                            setOverlayMode()
                        }
                        is SelectStoreViewModel.SelectStoreUiState.Error -> showError(it.runnable, it.throwable)
                    }
                }
            }
        }
    }

    private fun setCustomTitle() {
        with(binding) {
            composeView.setLambdaContent {
                JLAppBar()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle()
        with(binding) {
            recyclerView.addItemDecoration(InsetDividerDecoration(requireContext()))
            recyclerView.adapter = adapter
        }
    }

    override fun onStop() {
        // Collection stops here, so a loading indicator shown by ShowProgress would otherwise stay
        // up until the next state arrives after restart.
        hideLoading()
        super.onStop()
    }

    /**
     * A selected row passes its store and a deselected row passes null, so unchecking a row clears
     * the selection.
     */
    private fun onRowSelected(it: UiSelectStoreModel) =
        viewModel.whenRowSelected(selectedStore = if (it.selected) it.store else null)
}
