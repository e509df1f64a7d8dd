/*
 * Drives the check-stock screen. In init it launches two collectors that, while the fragment is at
 * least STARTED, pass the view model's UI states to StockStateCollector and its one-shot actions
 * to NavigationEventCollector. onCreate notifies the view model. onViewCreated sets up the compose
 * app bar and reattaches any list adapter built earlier. onActivityResult resumes the location
 * flow after the user returns from system settings. The collectors read and write this fragment's
 * public binding, viewModel, adapter and cellSizeProvider, so those members are shared state.
 */
package com.renlelio.android.instore.presentation.check_stock

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.instore.R
import com.renlelio.android.instore.databinding.FragmentCheckStockBinding
import app.compose.setLambdaContent
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.helpers.ResourceLookup
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.legacy.LegacyIntValue

@AndroidEntryPoint
class CheckStockFragment : CheckStockHiltFragment<CheckStockViewModel>(R.layout.fragment_check_stock) {

    val binding by viewBinding<FragmentCheckStockBinding>()
    val viewModel by viewModels<CheckStockViewModel>()

    /**
     * StockStateCollector builds this on the first ShowStores state and keeps it on the fragment.
     * It stays null until then, so a recreated view only gets it back when one exists.
     */
    var adapter: LegacyIntValue? = null

    /**
     * Each collection stops when the lifecycle drops below STARTED and starts again on the next
     * start, so states and actions are only handled while the fragment is started.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect(StockStateCollector(this@CheckStockFragment))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect(NavigationEventCollector(this@CheckStockFragment))
            }
        }
    }

    /**
     * Uses the LSS title when the view model's isLssStockType flag is set, otherwise the default
     * check-stock title.
     */
    override val screenTitle: String
        get() = getString(
            if (viewModel.isLssStockType) R.string.fragment_lss_title else R.string.fragment_check_stock_title
        )

    @Inject
    lateinit var cellSizeProvider: ResourceLookup

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code used when opening the system location settings
        if (requestCode == 2525) {
            viewModel.findLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        // Reattaches an adapter that survived view recreation, because the collector only assigns
        // it to the RecyclerView when it first creates it.
        adapter?.let { binding.recyclerView.adapter = it }
    }
}
