/*
 * Loads the alphabetical brand list on request and publishes it through a state flow. It also
 * turns brand taps into one-shot navigation events on a shared flow. The state starts as Loading
 * and becomes ShowBrands or Error once the brand query finishes. An Error carries a Runnable that
 * calls loadBrands again. Every subscription goes into one CompositeDisposable, and onCleared
 * releases them all.
 */
package com.renlelio.android.category.presentation.brands

import androidx.lifecycle.ViewModel
import app.core.tracking.ConsentStore
import app.core.tracking.FlagChecker
import app.core.tracking.OwnBrandTracker
import app.core.tracking.SessionTracker
import app.analytics5.CoreTrackerHolder
import app.category.mapper2.NavigationSectionMapper
import app.urls.PathSegments
import com.renlelio.android.product_common.models.RefinementsDataHelper
import app.dior.DiorTitleFilter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.stub.ViewTypes
import app.abtest3.NewPlpFlag
import app.util2.singleIoToMain
import category.model.CategoryUiModel
import com.renlelio.android.core.network.SortBy

class BrandsViewModel(
    private val refinementsDataHelper: RefinementsDataHelper,
    private val chanelBrandHelper: ConsentStore,
    private val categoryExtractor: PathSegments,
    private val diorBannerHelper: DiorTitleFilter,
    private val getBrandsUseCase: NavigationSectionMapper,
    private val anydayBrandHelper: FlagChecker,
    private val brandsTracker: CoreTrackerHolder,
    private val ownBrandHelper: OwnBrandTracker,
    private val diorBrandHelper: SessionTracker,
    private val plpNewAbTest: NewPlpFlag,
) : ViewModel() {

    private val _state = MutableStateFlow<BrandsViewState>(BrandsViewState.Loading)
    val state = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit hand an event to a slow collector without suspending.
     */
    private val _events = MutableSharedFlow<BrandsNavigationEvent>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    private val disposables = CompositeDisposable()

    /**
     * Holds the most recent successful result and is overwritten on each success.
     */
    private var brands = listOf<ViewTypes>()

    fun loadBrands() {
        // doOnSubscribe sets Loading again on every call, so a retry from Error shows loading
        // first. Each call adds a new subscription; earlier ones keep running until onCleared.
        val disposable = getBrandsUseCase.getAllAlphabeticalBrands()
            .singleIoToMain()
            .doOnSubscribe { _state.value = BrandsViewState.Loading }
            .subscribeBy(
                onSuccess = { items ->
                    brands = items
                    _state.value = BrandsViewState.ShowBrands(items)
                },
                onError = { e ->
                    _state.value = BrandsViewState.Error(e, Runnable { loadBrands() })
                }
            )
        disposables += disposable
    }

    /**
     * Chanel and Dior open their brand pages; any other brand opens its product list, the new one
     * while the new-PLP test is on, else the old one through refinements put in the cache.
     */
    fun onBrandClicked(brand: CategoryUiModel) {
        // The checks run in order. A title that passes both the Chanel and the Dior check opens
        // the Chanel page, and the new-PLP test is consulted only for other brands.
        val event = when {
            chanelBrandHelper.isStored(brand.title) -> BrandsNavigationEvent.OpenChanelBrandPage
            diorBannerHelper.isDiorTitle(brand.title) ->
                BrandsNavigationEvent.OpenDiorBrandPage(diorBrandHelper.getSessionKey())
            // The new product list gets an empty category id and uses the brand's id as its facet.
            plpNewAbTest.isExperiment() -> BrandsNavigationEvent.OpenNewPLPFragment(categoryId = "", facetId = brand.id)
            else -> BrandsNavigationEvent.OpenPLPFragment(
                idInCache = refinementsDataHelper.createRefinementsDataAndPutInCache(
                    displayName = brand.title,
                    sortBy = SortBy.DEFAULT,
                    browseBy = 202,
                    facetId = brand.id
                ).idInCache,
                anydayBrand = anydayBrandHelper.isEnabled(brand.id),
                entryAnydayBrand = ownBrandHelper.isOwnBrandFlagged(brand.id),
                renleLioBrand = ownBrandHelper.isOwnBrandTracked(brand.id)
            )
        }
        // tryEmit never suspends, so this can run straight from a click handler. Its false result,
        // given when the buffer is full, is ignored and that event is dropped.
        _events.tryEmit(event)
    }

    sealed class BrandsViewState {
        data object Loading : BrandsViewState()
        data class Error(val throwable: Throwable?, val runnable: Runnable?) : BrandsViewState()
        data class ShowBrands(val brands: List<ViewTypes>) : BrandsViewState()
    }

    sealed class BrandsNavigationEvent {
        data object OpenChanelBrandPage : BrandsNavigationEvent()
        data class OpenDiorBrandPage(val path: String) : BrandsNavigationEvent()
        /**
         * analyticsType defaults to 202, the same value passed as browseBy when the refinements
         * are cached.
         */
        data class OpenPLPFragment(
            val idInCache: String,
            val analyticsType: Int = 202,
            val anydayBrand: Boolean,
            val entryAnydayBrand: Boolean,
            val renleLioBrand: Boolean,
        ) : BrandsNavigationEvent()

        data class OpenNewPLPFragment(val categoryId: String, val facetId: String) : BrandsNavigationEvent()
    }

    /**
     * Disposing here stops pending brand loads from writing state after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
