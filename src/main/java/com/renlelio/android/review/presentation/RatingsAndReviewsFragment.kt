package com.renlelio.android.review.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseListAdapter
import app.compose.setLambdaContent
import app.reviews.ReviewsFilterOptionUiModel
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import com.renlelio.android.review.R
import com.renlelio.android.review.databinding.FragmentRatingsAndReviewsBinding
import com.renlelio.android.review.presentation.ReviewsViewModel.ReviewViewEvent
import com.renlelio.android.review.presentation.ReviewsViewModel.ReviewViewState
import com.renlelio.android.zoom_screen.ZoomActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import review.overview.adapter.ReviewAttributeDelegate
import review.overview.adapter.ReviewCommentDelegate
import review.overview.adapter.ReviewOverallRatingHeaderDelegate
import review.overview.adapter.ReviewOverallRatingItemDelegate
import review.overview.adapter.ReviewOverallSingleAttributeDelegate
import review.presentation.model.ReviewUiModel
import reviewreport.ReviewItemListAdapter

/**
 * A product's ratings and reviews: the overall rating and its breakdown on top, the filter chips,
 * then the paged reviews, each of which can be voted useful or reported. The write-review button
 * opens the review sheet for the product.
 */
class RatingsAndReviewsFragment :
    RatingsAndReviewsFragmentBase<ReviewsViewModel>(R.layout.fragment_ratings_and_reviews) {

    val viewModel: ReviewsViewModel by viewModels()

    private val args by navArgs<RatingsAndReviewsFragmentArgs>()

    private val binding: FragmentRatingsAndReviewsBinding by viewBinding(CreateMethod.BIND)

    /** The overall rating, one row a star rating (tapping one filters by it), then the attributes. */
    private val headerAdapter by lazy {
        object : BaseListAdapter<List<Any?>>(0) {}.apply {
            delegationManager + ReviewOverallRatingHeaderDelegate()
            delegationManager + ReviewOverallRatingItemDelegate { label, selected -> viewModel.filterByRating(label, selected) }
            delegationManager + ReviewAttributeDelegate(columnCount = 2)
            delegationManager + ReviewOverallSingleAttributeDelegate()
        }
    }

    private val reviewsAdapter by lazy {
        ReviewItemListAdapter().addDelegate(
            ReviewCommentDelegate(
                imageLoader = imageLoader,
                columnCount = 1,
                imagesEnabled = true,
                onImageClick = { index, images -> viewModel.openImageGallery(index, images) },
                onReportClick = { reviewId -> viewModel.openReportReview(reviewId) },
                onUsefulButtonClick = { position, reviewId, thumbUp -> viewModel.sendFeedback(position, reviewId, thumbUp) },
            )
        )
    }

    override val title: String
        get() = getString(R.string.reviews_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model reads its paging and retired flags from "ARGS", so they are set before
        // it is first created.
        requireArguments().putBundle("ARGS", ReviewDialogFragmentArgs(true, args.productIsRetired).toBundle())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            composeView.setLambdaContent { JLAppBar() }
            listRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            listRecyclerView.adapter = headerAdapter
            reviewsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            reviewsRecyclerView.adapter = reviewsAdapter
            actionButton.isVisible = false
            actionButton.setOnClickListener { openWriteReview() }
            footerButton.setOnClickListener { openWriteReview() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.events.collect(::onEvent) }
                viewModel.uiState.collectLatest(::render)
            }
        }
    }

    private suspend fun render(state: ReviewViewState) {
        when (state) {
            ReviewViewState.Loading -> showLoading()
            is ReviewViewState.Error -> showError(state.runnable, state.throwable)
            is ReviewViewState.InitUi -> state.list.flow.collectLatest { reviewsAdapter.submitData(it) }
        }
    }

    private fun onEvent(event: ReviewViewEvent) {
        when (event) {
            ReviewViewEvent.ShowProgress -> showLoading()
            ReviewViewEvent.HideProgress -> hideLoading()
            ReviewViewEvent.HideNoInternet -> navigationHost?.close()
            is ReviewViewEvent.ShowErrorDialog -> showError(
                Runnable { RatingsReloadAction(this, event.position, event.reviewId, event.isPositive).invoke() },
                null
            )
            ReviewViewEvent.ShowWriteReviewButton -> binding.actionButton.isVisible = true
            is ReviewViewEvent.ShowEmptyReviewsPage -> with(binding) {
                rootLayout.isVisible = true
                reviewsRecyclerView.isVisible = false
                // A retired product takes no new reviews.
                actionButton.isVisible = !event.isRetiredProduct
            }
            is ReviewViewEvent.UpdateItem -> {
                (reviewsAdapter.peek(event.position) as? ReviewUiModel)?.let { review ->
                    review.usefulButtonClicked = true
                    if (event.isPositive) review.positiveFeedbackCount++ else review.negativeFeedbackCount++
                    reviewsAdapter.notifyItemChanged(event.position)
                }
            }
            is ReviewViewEvent.UpdateHeader -> {
                headerAdapter.items = event.items
                headerAdapter.notifyDataSetChanged()
            }
            is ReviewViewEvent.UpdateFilterPanel -> with(binding.filtersChipGroup.chipGroup) {
                removeAllViews()
                event.filters.filterIsInstance<ReviewsFilterOptionUiModel>().forEach { filter ->
                    addView(Chip(requireContext()).apply {
                        text = filter.text
                        isCheckable = true
                        isChecked = filter.selected
                        isEnabled = filter.enabled
                    })
                }
            }
            is ReviewViewEvent.OpenReportReview ->
                navigate(R.id.reportReviewFragment, bundleOf("reviewId" to event.reviewId))
            is ReviewViewEvent.OpenImageGallery ->
                startActivity(ZoomActivity.createIntent(requireContext(), ArrayList(event.imageList), event.position))
        }
    }

    private fun openWriteReview() {
        navigate(
            R.id.action_to_reviewBottomSheetFragment,
            ReviewBottomSheetDialogFragmentArgs(
                productId = args.productId,
                addImageEnabled = true,
                uasToken = null,
                origin = "reviews"
            ).toBundle()
        )
    }
}
