/*
 * Drives a product's review list. It exposes one state flow (Loading, Error with a retry, or
 * InitUi holding a `Pager`) and one flow of one-off events. `init` wires the data source's
 * callbacks to events and state. With pagination on, it then builds the first pager. With
 * pagination off, it waits for a collector and emits the empty-reviews page. Filtering and sorting
 * replace the state with a fresh pager. Feedback calls run through RxJava and are disposed in
 * `onCleared`.
 */
package com.renlelio.android.review.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import com.renlelio.android.core.models.ReviewFeedbackRequestBody
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ReviewsSort
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel
import com.renlelio.android.core.models.zoom.ImageUiModel
import review.presentation.model.ReviewImageUiModel
import com.renlelio.android.review.data.network.ReviewsRetrofitService
import com.renlelio.android.review.repository.ReviewSortingMenuFactory
import com.renlelio.android.review.repository.ReviewsDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.stub.ViewTypes
import app.valuetypes.ValueWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReviewsViewModel(
    private val state: SavedStateHandle,
    private val dataSource: ReviewsDataSource,
    private val reviewsRetrofitService: ReviewsRetrofitService,
    private val reviewsSortingTypesDataSource: ReviewSortingMenuFactory,
) : ViewModel() {

    /**
     * Starts as Loading. `init` replaces it with InitUi when paging is enabled; otherwise it stays
     * Loading unless `showError` runs.
     */
    private val mutableUiState: MutableStateFlow<ReviewViewState> = MutableStateFlow(ReviewViewState.Loading)
    val uiState: StateFlow<ReviewViewState> = mutableUiState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost. The one-slot buffer lets
     * `tryEmit` succeed while a collector is busy with one earlier event; beyond that, `tryEmit`
     * returns false and the event is dropped.
     */
    private val mutableEvents = MutableSharedFlow<ReviewViewEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ReviewViewEvent> = mutableEvents.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Parses the "ARGS" bundle on first use, which is in `init`. A missing bundle means false.
     */
    private val isPagingEnabled: Boolean by lazy {
        state.get<Bundle>("ARGS")?.run { ReviewDialogFragmentArgs.fromBundle(this).isPaginationEnabled}?: false
    }

    /**
     * Also false when there is no "ARGS" bundle.
     */
    private val isRetiredProduct: Boolean by lazy {
        state.get<Bundle>("ARGS")?.run { ReviewDialogFragmentArgs.fromBundle(this).retiredProduct}?: false
    }

    init {
        // `showError` itself receives the retry lambda from the data source.
        dataSource.onLoadFailure = this::showError
        // HideNoInternet is emitted first, then HideProgress, in that order.
        dataSource.onHideProgress = {
            viewModelScope.launch {
                mutableEvents.emit(ReviewViewEvent.HideNoInternet)
                mutableEvents.emit(ReviewViewEvent.HideProgress)
            }
        }

        dataSource.onUpdateFilterPanel = {
            mutableEvents.tryEmit(ReviewViewEvent.UpdateFilterPanel(it))
        }

        // True shows the empty page with the retired flag; false shows the write-review button.
        dataSource.onShowWriteReviewButton = {
            mutableEvents.tryEmit(if (it) ReviewViewEvent.ShowEmptyReviewsPage(isRetiredProduct) else ReviewViewEvent.ShowWriteReviewButton)
        }

        // The header rows are the overall rating and its breakdown from the first page.
        dataSource.onUpdateHeader = { mutableEvents.tryEmit(ReviewViewEvent.UpdateHeader(it)) }
        dataSource.onShowLoading = { mutableEvents.tryEmit(ReviewViewEvent.ShowProgress) }

        // Without paging, no pager is built and the state stays Loading.
        if (!isPagingEnabled) {
            viewModelScope.launch {
                // Suspends until at least one collector exists; emitting earlier would lose the
                // event, since there is no replay.
                mutableEvents.subscriptionCount.first { it > 0 }
                mutableEvents.emit(ReviewViewEvent.ShowEmptyReviewsPage(isRetiredProduct))
            }
        } else {
            // Passes null as the filter for the first pager.
            val pager = dataSource.createPager(null)
            mutableUiState.value = ReviewViewState.InitUi(pager)
        }
    }

    fun showError(error: Throwable, retry: () -> Unit) {
        // Wraps the retry in a `Runnable`, so the view can rerun the failed load from the Error
        // state.
        mutableUiState.value = ReviewViewState.Error(error, Runnable { retry() })
    }

    fun sendFeedback(position: Int, reviewId: Int, isPositive: Boolean) {
        val body = ReviewFeedbackRequestBody(if (isPositive) "POSITIVE" else "NEGATIVE")
        // Progress shows on subscribe and hides in `doFinally`, which runs after success, error or
        // disposal. The subscription is kept in `disposables` so `onCleared` can cancel it.
        disposables.add(reviewsRetrofitService.addReviewFeedback(reviewId, body)
                .doOnSubscribe { mutableEvents.tryEmit(ReviewViewEvent.ShowProgress) }
                .doFinally { mutableEvents.tryEmit(ReviewViewEvent.HideProgress) }
                .subscribe({
                    // Returns the adapter position and the vote so the view can update that one
                    // item.
                    mutableEvents.tryEmit(ReviewViewEvent.UpdateItem(position, isPositive))
                }, {
                    // Carries all three inputs so the dialog can offer the same request again.
                    mutableEvents.tryEmit(ReviewViewEvent.ShowErrorDialog(position, reviewId, isPositive))
                }))
    }

    /** Shows only the reviews of the star rating [label] when [selected], else drops that filter. */
    fun filterByRating(label: String, selected: Boolean) {
        // Selecting wraps the label in `OtherValue`, deselecting in `StringValue`. For example,
        // `filterByRating("5", true)` builds a new pager from `OtherValue("5")`. Each call
        // replaces the previous InitUi.
        val filter = if (selected) ValueWrapper.OtherValue(label) else ValueWrapper.StringValue(label)
        mutableUiState.value = ReviewViewState.InitUi(dataSource.createPager(filter))
    }

    /** The sort menu under its [title], the [selected] sort marked: newest, most and fewest stars, most useful, with photos. */
    fun sortMenu(title: String, selected: String): Array<BaseBottomSheetUiModel> =
        arrayOf<BaseBottomSheetUiModel>(UiBottomMenuHeaderModel(title)) +
            listOf(ReviewsSort.NEWEST, ReviewsSort.HIGH_RATED, ReviewsSort.LOW_RATED, ReviewsSort.USEFUL, ReviewsSort.MEDIA)
                .map { reviewsSortingTypesDataSource.createMenuItem(it, selected) }

    /** Lists the reviews in the [type] order picked from the sort menu, keeping the rating filters. */
    fun sortBy(type: String) {
        // Builds a new pager from the sort key wrapped in `TypeValue`, replacing the current list.
        mutableUiState.value = ReviewViewState.InitUi(dataSource.createPager(ValueWrapper.TypeValue(type)))
    }

    fun openReportReview(reviewId: Int) {
        mutableEvents.tryEmit(ReviewViewEvent.OpenReportReview(reviewId))
    }

    /** The full-size images of one review, opened at [position]. */
    fun openImageGallery(position: Int, images: List<ReviewImageUiModel>) {
        // Keeps only each image's raw URL for the gallery.
        mutableEvents.tryEmit(ReviewViewEvent.OpenImageGallery(position, images.map { ImageUiModel(it.rawImageUrl) }))
    }

    override fun onCleared() {
        // Disposes any feedback request still in flight before the view model goes away.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Long-lived screen state, read from `uiState`; each new value replaces the last.
     */
    sealed class ReviewViewState {
        data object Loading : ReviewViewState()
        data class Error(val throwable: Throwable?, val runnable: Runnable) : ReviewViewState()
        data class InitUi(val list: Pager<Int, ViewTypes>) : ReviewViewState()
    }

    /**
     * One-off UI actions, sent through `events` and not kept after delivery.
     */
    sealed class ReviewViewEvent {
        data object ShowProgress : ReviewViewEvent()
        data object HideProgress : ReviewViewEvent()
        data object HideNoInternet : ReviewViewEvent()
        data class ShowErrorDialog(val position: Int, val reviewId: Int, val isPositive: Boolean) : ReviewViewEvent()
        data object ShowWriteReviewButton : ReviewViewEvent()
        data class ShowEmptyReviewsPage(val isRetiredProduct: Boolean) : ReviewViewEvent()
        data class UpdateItem(val position: Int, val isPositive: Boolean) : ReviewViewEvent()
        data class UpdateHeader(val items: List<ViewTypes>) : ReviewViewEvent()
        data class UpdateFilterPanel(val filters: List<ViewTypes>) : ReviewViewEvent()
        data class OpenReportReview(val reviewId: Int) : ReviewViewEvent()
        data class OpenImageGallery(val position: Int, val imageList: List<ImageUiModel>) : ReviewViewEvent()
    }
}
