/*
 * Hosts the refinements screen. On creation it hands the refinement data to the view model, or
 * takes the error path if there is none. On each resume it reloads the description. It also wires
 * the app bar, the clear button and the facet list to view model actions. The initializer launches
 * collection of UI state and navigation events, which runs only while the fragment is started and
 * restarts on each start.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.banner4.CategoryDelegate
import app.banner4.DetailDelegate
import app.banner4.ToggleDelegate
import app.compose.setLambdaContent
import app.search.RefinementCategoryDiffCallback
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.plp.R
import com.renlelio.android.plp.databinding.FragmentRefinementsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import plp.adapter.FallbackAdapter

@AndroidEntryPoint
class RefinementsFragment :
    HiltBaseFragment<RefinementsViewModel>(R.layout.fragment_refinements) {

    val viewModel by viewModels<RefinementsViewModel>()
    val binding by viewBinding<FragmentRefinementsBinding>()

    /**
     * Lazy without locking. It is created on first access, from onViewCreated or from a
     * ShowRefinements state, and the same adapter is reused afterwards.
     */
    val facetAdapter: FallbackAdapter by lazy(LazyThreadSafetyMode.NONE) {
        createFacetAdapter(viewModel::onCategoryClick, viewModel::onDetailClick)
    }

    override val title: String
        get() = getString(R.string.title_refinement)

    fun showsToolbar(): Boolean = true

    fun shouldShowAppBar(): Boolean = true

    /** Leaving the screen by back applies the choice, as the app bar's action does. */
    override fun shouldHandleBack(): Boolean = true

    override fun onHandleBackPressed() = viewModel.doneClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no data comes back, onError is called and setRefinementsData is never reached.
        val refinementsData = viewModel.refinementsData()
        if (refinementsData != null) {
            viewModel.setRefinementsData(refinementsData)
        } else {
            viewModel.onError()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so the description reloads each time the
        // screen returns to the foreground.
        viewModel.loadRefinementsDescription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            composeView.setLambdaContent {
                JLAppBar(
                    onBackClick = viewModel::doneClick,
                    actions = {
                        RefinementsContent(onClearClick = viewModel::clearClick)
                    },
                )
            }

            // This button and the app bar's clear action both end in clearClick.
            refinementsButton.setOnClickListener {
                viewModel.clearClick()
            }

            refinementsList.adapter = facetAdapter
        }
    }

    // Builds the adapter with one delegate per refinement row type.
    private fun createFacetAdapter(
        categoryListener: (String, Boolean) -> Unit,
        detailListener: (String) -> Unit,
    ): FallbackAdapter {
        val adapter = FallbackAdapter(RefinementCategoryDiffCallback())
        val delegatesManager = adapter.delegatesManager
        delegatesManager.addDelegate(CategoryDelegate(categoryListener))
        delegatesManager.addDelegate(DetailDelegate(detailListener))
        // Toggle rows report clicks through the detail listener, so they reach onDetailClick just
        // as detail rows do.
        delegatesManager.addDelegate(ToggleDelegate(detailListener))
        return adapter
    }

    // Collects UI state and navigation events while the fragment is started.
    init {
        // Each flow gets its own coroutine, because collect suspends, and one collector would
        // otherwise keep the other from starting.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect(RefinementStateCollector(this@RefinementsFragment))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(NavigationEventCollector(this@RefinementsFragment))
            }
        }
    }
}
