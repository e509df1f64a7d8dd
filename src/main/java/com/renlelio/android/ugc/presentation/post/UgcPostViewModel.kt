/*
 * Holds the post screen's state: it reads the navigation arguments from the SavedStateHandle,
 * starts loading as soon as it is created, and exposes the result as a StateFlow of ViewState. A
 * load combines recommendations for the argument product ids with a refreshed data model, stores
 * the refreshed model in loadedDataModel, then emits DisplayView, or HandleError if either source
 * fails. Each new load disposes the previous subscription, and onCleared disposes the last one.
 * Post openings and show-more clicks go to tracker use cases keyed by the item model's tracking
 * key.
 */
package com.renlelio.android.ugc.presentation.post

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.domain.use_case.UgcPlacementFormatter
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerConsumer
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerLogger
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerObserver
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerReporter
import com.renlelio.android.ugc.domain.use_case.UgcRepositoryHolder
import com.renlelio.android.ugc.domain.use_case.UpdateUgcComponentDataModel
import com.renlelio.android.ui.model.SideTitleUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.rxSingle
import app.util2.singleIoToMain
import ugc.gallery3.buildTrackingKey

@HiltViewModel
class UgcPostViewModel @Inject constructor(
    trackPostOpenedUseCase: UgcPostTrackerConsumer,
    getRecommendationsUseCase: UgcRepositoryHolder,
    private val updateUgcComponentDataModel: UpdateUgcComponentDataModel,
    private val trackUgcShowMoreClickedUseCase: UgcPostTrackerLogger,
    val trackUgcPostInteractionUseCase: UgcPostTrackerReporter,
    val trackUgcGalleryCtaInteractionUseCase: UgcPostTrackerObserver,
    private val getFindingReferenceUseCase: UgcPlacementFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val recommendationsUseCase = getRecommendationsUseCase

    private val mutableUiState = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState = mutableUiState.asStateFlow()

    private var loadDisposable: Disposable? = null

    /**
     * Read during construction, so a missing required key or a null item model throws here and the
     * ViewModel is never created.
     */
    private val fragmentArgs = UgcPostFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val recommendationProductIds by lazy { fragmentArgs.recommendationProductIds }
    val dataModelLazy by lazy { fragmentArgs.ugcComponentDataModel }
    /**
     * The cast requires the argument to be a UgcComponentItemModel; any other UgcComponent type
     * throws ClassCastException on first access.
     */
    val componentItemModel: UgcComponentItemModel by lazy { fragmentArgs.ugcComponentItemModel as UgcComponentItemModel }
    private val componentDataModel: UgcComponentDataModel? by lazy { fragmentArgs.ugcComponentDataModel as UgcComponentDataModel? }
    /**
     * Evaluates the lazy data model at construction; loadData later replaces it with the refreshed
     * model, or with null when none is returned.
     */
    var loadedDataModel: UgcComponentDataModel? = componentDataModel
    /**
     * Kept in the ViewModel so the list's scroll position, starting at item 0 with offset 0,
     * outlives the view.
     */
    val lazyListState =
        mutableStateOf(
            LazyListState(0, 0),
            structuralEqualityPolicy()
        )

    init {
        // The init block runs after the property initializers above, so fragmentArgs and
        // loadedDataModel are already set when loadData reads them.
        loadData()

        trackPostOpenedUseCase.ugcPostTracker.trackPostOpened(componentItemModel.buildTrackingKey())
    }

    fun loadData() {
        mutableUiState.value = ViewState.Loading
        // Recommendations and the refreshed UGC data are loaded together; the view is shown once both arrive
        loadDisposable?.dispose()
        // zip emits only after both sources succeed; the combiner sets loadedDataModel before
        // passing the recommendations on, so onSuccess reads the new value, and an error from
        // either source goes to handleError.
        loadDisposable = Single.zip(
            recommendationsUseCase.ugcRepository.getRecommendations(recommendationProductIds.toList()),
            rxSingle {
                val result = updateUgcComponentDataModel(
                    componentDataModel,
                    fragmentArgs.showUgcGallery
                )
                // Wrapped in Optional because an RxJava Single cannot emit null; an absent result
                // becomes a null loadedDataModel in the combiner.
                Optional.ofNullable(result)
            },
            { recommendations: SideTitleUiModel, ugcComponentDataModel: Optional<UgcComponentDataModel> ->
                loadedDataModel = ugcComponentDataModel.orElse(null)
                recommendations
            }
        )
            .singleIoToMain()
            .subscribeBy(
                ::handleError,
                onSuccess = { recommendations: SideTitleUiModel ->
                    this.mutableUiState.value =
                        ViewState.DisplayView(
                            componentItemModel,
                            loadedDataModel,
                            fragmentArgs.showUgcGallery,
                            recommendations
                        )
                }
            )
    }


    fun showMoreClicked() {
        trackUgcShowMoreClickedUseCase.ugcPostTracker.trackShowMoreClicked(componentItemModel.buildTrackingKey())
    }

    private fun handleError(throwable: Throwable) {
        mutableUiState.value = ViewState.HandleError(throwable)
    }

    override fun onCleared() {
        // Disposing stops a load still in flight, so its callbacks no longer write uiState once
        // the ViewModel is cleared.
        loadDisposable?.dispose()
        super.onCleared()
    }


    /**
     * Loading is set at the start of every load, DisplayView carries everything the screen draws,
     * and HandleError keeps the throwable for the view to handle.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data class DisplayView(
            val ugcComponentItemModel: UgcComponentItemModel,
            val ugcComponentDataModel: UgcComponentDataModel?,
            val showUgcGallery: Boolean,
            val recommendations: SideTitleUiModel?,
        ) : ViewState()

        data class HandleError(val throwable: Throwable) : ViewState()
    }

}
