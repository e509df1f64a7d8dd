/*
 * Shows a product's rating summary, a paged list of reviews and a chip panel for sorting and
 * filtering, and passes every user action to the presenter. createPresenter builds the presenter,
 * which is also the dependency object, and attachController injects from it. onCreate builds both
 * adapters from the presenter and imageLoader. onViewCreated binds the views and attaches those
 * adapters. The presenter then drives the screen through the view methods. Sorting takes a round
 * trip: the sort chip opens a bottom sheet, and the chosen option returns through
 * onSortOptionSelected before reaching the presenter as a SortAction.
 */
package com.renlelio.android.product.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.DataProvider
import com.google.android.material.chip.Chip
import com.renlelio.android.R
import com.renlelio.android.product.dialog.WriteReviewDialog
import com.renlelio.android.product.reviews.view.ReviewsFiltersChipGroup
import com.renlelio.android.ui.model.ui.BaseBottomSheetUIModel
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel
import com.renlelio.android.ui.model.ui.UiReviewsSortingTypeMenuItemModel
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.zoom_screen.ZoomActivity
import component.AppComponentContract
import di.ProductCacheContract
import dialog.BottomSheetMenuFragment
import dialog.FragmentDialogs
import grid.OverallRatingSpanLookup
import images.ReviewImage
import imageloading.ImageLoader
import injection.RatingsAndReviewsPresenterImpl
import injection.ReviewsDependencies
import navigation.ReviewsRouter
import panel.FilterItem
import panel.SortingTypeItem
import ratings.OverallRatingAdapter
import report.ReportReviewDialog
import reviewitem.ReviewItem
import reviewlist.ReviewPagedAdapter
import reviews.FilterAction
import reviews.RatingsAndReviewsEvents
import reviews.RatingsAndReviewsPresenter
import reviews.RatingsAndReviewsView
import reviews.SortAction
import scheduler.ReviewsScheduler
import toolbar.ToolbarHost
import uimodel.UiModel

class RatingsAndReviewsFragment : BaseFragment<RatingsAndReviewsPresenter, RatingsAndReviewsView, RatingsAndReviewsEvents, ReviewsDependencies, ReviewsRouter>(), RatingsAndReviewsView, BottomSheetMenuFragment.Callback {

    /**
     * Bound in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reviews: RecyclerView

    lateinit var btnWriteReview: JLButton
    lateinit var writeReviewFromHeader: JLButton
    lateinit var reviewsFiltersPanel: ReviewsFiltersChipGroup
    lateinit var emptyReviewsRoot: ConstraintLayout
    lateinit var reviewOverallRatings: RecyclerView

    /**
     * Must be set before onCreate runs, because the review adapter is built from it there.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Created in onCreate rather than with the view, so both adapters and their data survive a
     * view being destroyed and recreated.
     */
    lateinit var reviewPagedAdapter: ReviewPagedAdapter
    lateinit var overallRatingAdapter: OverallRatingAdapter

    override fun attachController(dependencies: ReviewsDependencies?) {
        // With null dependencies nothing is injected, and imageLoader stays uninitialised.
        dependencies?.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_ratings_and_reviews

    override fun showOverallRatings(items: List<UiModel>) = overallRatingAdapter.submit(items)

    override fun submitReviews(pagedList: PagedList<UiModel>) = reviewPagedAdapter.submitList(pagedList)

    /**
     * The empty-state layout and the bottom write button are always toggled in opposite
     * directions, so only one is visible.
     */
    override fun updateEmptyState(show: Boolean) {
        emptyReviewsRoot.isVisible = show
        btnWriteReview.isVisible = !show
    }

    override fun updateReviewVote(reviewPosition: Int, isPositive: Boolean) {
        (reviewPagedAdapter.currentList?.getOrNull(reviewPosition) as ReviewItem?)?.apply {
            if (isPositive)
                ++usefulCount
            else
                ++notUsefulCount
            voted = true
        }
        // Passing a payload lets the adapter do a partial rebind of that row instead of a full
        // one. The notify runs even when no item was found.
        reviewPagedAdapter.notifyItemChanged(reviewPosition, 1)
    }

    override fun showWriteReviewHeader() {
        writeReviewFromHeader.isVisible = true
    }

    override fun hideActivityToolbar() {
        val currentActivity = requireActivity()
        // If the host activity does not implement ToolbarHost, the call does nothing.
        if (currentActivity is ToolbarHost) currentActivity.setToolbarVisible(false)
    }

    override fun getTitle(): String = getString(R.string.rating_and_reviews)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One resource value sets the column count for both adapters and for the overall-rating
        // grid, so they stay aligned.
        val reviewAdapterMaxSpanSize = resources.getInteger(R.integer.review_attributes_columns_count)

        reviewPagedAdapter = ReviewPagedAdapter(
                imageLoader,
                onImagesClick = presenter::onReviewImagedClicked,
                onReportReviewClicked = presenter::onReportClicked,
                onUsefulButtonClicked = presenter::onUsefulButtonClicked,
                maxSpanSize = reviewAdapterMaxSpanSize
        )

        overallRatingAdapter = OverallRatingAdapter(
                maxSpanCount = reviewAdapterMaxSpanSize,
                onRatingAction = ::onOverallRatingItemClick
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviews = view.findViewById(R.id.reviews)
        btnWriteReview = view.findViewById(R.id.btnWriteReview)
        writeReviewFromHeader = view.findViewById(R.id.writeReviewFromHeader)
        reviewsFiltersPanel = view.findViewById(R.id.reviewsFiltersPanel)
        emptyReviewsRoot = view.findViewById(R.id.emptyReviewsRoot)
        reviewOverallRatings = view.findViewById(R.id.reviewOverallRatings)

        val context = requireContext()
        val reviewAdapterMaxSpanSize = context.resources.getInteger(R.integer.review_attributes_columns_count)
        // OverallRatingSpanLookup reads item types from the rating adapter to decide how many of
        // the columns each cell takes.
        val staggeredGridLayoutManager = GridLayoutManager(context, reviewAdapterMaxSpanSize).apply {
            spanSizeLookup = OverallRatingSpanLookup(overallRatingAdapter, reviewAdapterMaxSpanSize)
        }
        reviewOverallRatings.layoutManager = staggeredGridLayoutManager
        reviewOverallRatings.adapter = overallRatingAdapter

        reviews.adapter = reviewPagedAdapter

        btnWriteReview.setOnClickListener {
            presenter.onWriteReviewClicked()
        }
        writeReviewFromHeader.setOnClickListener {
            presenter.onWriteReviewClicked()
        }
    }

    override fun getToolbarColor(): Int {
        // Returns -1 only when there are no arguments. When arguments exist but the key is
        // missing, Bundle.getInt returns 0.
        return arguments?.getInt("toolbar_color") ?: -1
    }

    override fun showWriteReviewDialog(productId: String, topLevelCategory: String) {
        // WriteReviewDialog receives the product and category only through these argument keys.
        val args = Bundle().apply {
            putString("product_id", productId)
            putString("top_level_category", topLevelCategory)
        }
        val writeReviewDialog = WriteReviewDialog().apply {
            arguments = args
        }
        writeReviewDialog.show(requireFragmentManager(), "write_review_tag")
    }

    override fun showReportDialog(reviewId: Int) {
        val args = bundleOf("review_id" to reviewId)
        val reportReviewDialog = ReportReviewDialog().apply {
            arguments = args
        }
        reportReviewDialog.show(requireFragmentManager(), "report_review_tag")
    }

    override fun openImageZoom(pos: Int, imageList: List<ReviewImage>) {
        // The image list and the starting index are passed on to the zoom screen.
        startActivity(ZoomActivity.createIntent(context = requireContext(), imageUrlList = imageList as ArrayList<ReviewImage>, imagePosition = pos))
    }

    override fun showVoteErrorAlert(reviewPosition: Int, reviewId: Int, isHelpful: Boolean) {
        // The failed vote's position, id and direction travel with the alert in its extras.
        val extras = Bundle().apply {
            putInt("item_position_event_extra", reviewPosition)
            putInt("review_id_event_extra", reviewId)
            putBoolean("is_positive_feedback_event_extra", isHelpful)
        }
        val alert = FragmentDialogs(
                title = getString(R.string.something_went_wrong),
                message = getString(R.string.issue_with_submitting_vote),
                positiveText = getString(R.string.try_again),
                negativeText = getString(R.string.cancel),
                extras = extras
        )
        // The alert is shown on the activity's fragment manager rather than this fragment's.
        alert.show(
                (requireActivity() as AppCompatActivity).supportFragmentManager,
                "review_feedback_alert"
        )
    }

    override fun retryLoad() {
        presenter.retry()
    }

    override fun runTask(runnable: Runnable) {
        executeTask(runnable)
    }

    override fun populateFilters(filters: List<UiModel>) {
        val filtersPanel = reviewsFiltersPanel
        // Chips are built only when the group is empty. Later calls just relabel an existing chip,
        // so this method is safe to call on every state update.
        val panelIsEmpty = filtersPanel.chipGroup.childCount == 0
        val onPanelItemClick = ::onFilterPanelOptionClick
        if (panelIsEmpty) {
            filters.forEach { panelModel ->
                val chip = when (panelModel.type) {
                    "REVIEWS_SORTING_PANEL_OPTION" ->
                        LayoutInflater.from(filtersPanel.context)
                                .inflate(R.layout.view_reviews_sort_item, filtersPanel, false)
                    "REVIEWS_FILTER_PANEL_OPTION" ->
                        LayoutInflater.from(filtersPanel.context)
                                .inflate(R.layout.view_reviews_filter_item, filtersPanel, false)
                    else -> null
                } as Chip? ?: return@forEach
                when (panelModel.type) {
                    "REVIEWS_SORTING_PANEL_OPTION" -> {
                        // The chip is hidden until after the next layout pass, when the posted
                        // block makes it visible.
                        chip.isVisible = false
                        (panelModel as SortingTypeItem).apply {
                            chip.apply {
                                text = label
                                setOnClickListener {
                                    // The sort chip does not sort directly. Its SortAction opens
                                    // the sort menu in onFilterPanelOptionClick.
                                    onPanelItemClick(SortAction(label))
                                }
                            }
                        }
                        chip.post {
                            chip.isVisible = true
                        }
                    }
                    "REVIEWS_FILTER_PANEL_OPTION" -> {
                        chip.isVisible = false
                        val filter = panelModel as FilterItem
                        val isChecked = filter.checked
                        chip.apply {
                            text = filter.label
                            // The checked state is set before the listener is attached, so the
                            // initial value does not send a Toggle to the presenter.
                            this.isChecked = isChecked
                            isEnabled = filter.enabled
                            filtersPanel.applyChipTextStyle(this, isChecked)
                            // Each user toggle restyles the chip text and sends the filter with
                            // its new state to the presenter.
                            setOnCheckedChangeListener { _, isChecked ->
                                filtersPanel.applyChipTextStyle(chip, isChecked)
                                onPanelItemClick(FilterAction.Toggle(filter, isChecked))
                            }
                        }
                        chip.post {
                            chip.isVisible = true
                        }
                    }
                }
                // Chips are added in the order of the filters list.
                filtersPanel.chipGroup.addView(chip)
            }
        } else {
            (filters.first { it.type == "REVIEWS_SORTING_PANEL_OPTION" } as SortingTypeItem).apply {
                // Only the first chip in the group is relabelled. It is the sort chip only when
                // the sorting option came first in the initial list.
                val selectedSortChip = filtersPanel.chipGroup.children.map { it as Chip }.firstOrNull()
                selectedSortChip?.apply {
                    text = label
                }
            }
        }
    }

    /**
     * Tapping an overall-rating row mirrors its state onto the filter chip whose text equals the
     * label. That chip's listener then restyles it and notifies the presenter. Chip.setChecked
     * fires the listener only when the state actually changes. If no chip matches, nothing
     * happens.
     */
    private fun onOverallRatingItemClick(overallRatingOptionLabel: String, isChecked: Boolean) {
        val reviewsFiltersChipGroup = reviewsFiltersPanel
        val chip = reviewsFiltersChipGroup.chipGroup.children
                .map { it as Chip }
                .firstOrNull { it.text == overallRatingOptionLabel }
        chip?.isChecked = isChecked
    }

    private fun onFilterPanelOptionClick(action: FilterAction) {
        // Any SortAction opens the menu. Every other FilterAction goes straight to the presenter.
        if (action is SortAction) {
            val sortMenuMapper = presenter.sortMenuMapper
            // Each of the five options is built against the currently selected type, so the menu
            // can mark the active sort.
            val selectedOption: String = presenter.state.sortParams.selectedType
            val list = listOf<BaseBottomSheetUIModel>(
                    UiBottomMenuHeaderModel(sortMenuMapper.resources.getString(R.string.reviews_sort_by), true),
                    sortMenuMapper.sortModel("newest", selectedOption),
                    sortMenuMapper.sortModel("highest-rating", selectedOption),
                    sortMenuMapper.sortModel("lowest-rating", selectedOption),
                    sortMenuMapper.sortModel("useful", selectedOption),
                    sortMenuMapper.sortModel("media-sort", selectedOption)
            )
            val args = Bundle().apply {
                putParcelableArrayList("bottom_sheet_items", ArrayList(list))
            }
            val bottomSheet = BottomSheetMenuFragment().apply {
                arguments = args
                // This fragment is set as the sheet's target, with a fixed request code.
                setTargetFragment(this@RatingsAndReviewsFragment, 105384)
            }
            bottomSheet.show(parentFragmentManager, "bottom_sheet_dialog_tag")
        } else {
            presenter.onFilterAction(filterAction = action)
        }
    }

    override fun onSortOptionSelected(option: UiModel) {
        // Other menu model types, such as the header, are ignored.
        if(option is UiReviewsSortingTypeMenuItemModel) {
            // The chosen option's sortBy value becomes a SortAction and re-enters the presenter's
            // filter path.
            presenter.onFilterAction(SortAction(option.sortBy))
        }
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): ReviewsDependencies {
        // The application must implement ProductCacheContract, or this cast throws a
        // ClassCastException.
        val productCache = (requireActivity().application as ProductCacheContract).productCache()
        // Each call creates a new scheduler.
        val productReviewsScheduler = ReviewsScheduler()
        return RatingsAndReviewsPresenterImpl(appComponentContract, dataProvider, productCache, productReviewsScheduler)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
