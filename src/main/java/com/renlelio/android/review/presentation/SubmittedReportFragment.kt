/*
 * Shows a Compose screen whose only action returns to the reviews list. Clicks go to the view
 * model's onReturnToReviewsClicked, and the ReturnToReviews event it emits is collected here and
 * turned into onBackPressed.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import kotlinx.coroutines.launch

class SubmittedReportFragment : SubmittedReportFragmentBase<ReviewEventsViewModel>() {
    private val viewModel: ReviewEventsViewModel by viewModels()
    override fun shouldHandleBack(): Boolean = true

    init {
        // Started from construction so the fragment's own lifecycle drives the collection.
        collectReferenceData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, not
            // merely until the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setLambdaContent {
                ReturnToReviewsContent(viewModel::onReturnToReviewsClicked)
            }
        }
    }

    private fun collectReferenceData() {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it returns,
            // so no back navigation fires while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // The view model is first touched here, only after STARTED is reached, so the lazy
                // viewModels() lookup never runs during construction.
                viewModel.events.collect { event ->
                    when (event) {
                        is ReviewEventsViewModel.Event.ReturnToReviews -> onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = SubmittedReportFragment()
    }
}
