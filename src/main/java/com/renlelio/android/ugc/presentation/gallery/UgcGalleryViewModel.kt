/*
 * Holds the gallery screen state as a StateFlow of Loading, Success or Error and builds the paged
 * feed. On creation it records a page view, wires the paging source's callbacks and calls
 * reloadPagingData, which sets Loading and then a Success holding a new cached pager flow. Each
 * page the source loads is reported to onDataLoaded, which copies the gallery's navigation title
 * into the current state.
 */
package com.renlelio.android.ugc.presentation.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.renlelio.android.core.appconfig.data.model.UgcGalleryPageSettings
import com.renlelio.android.core.models.ui.UgcComponent
import ugc.gallery.UgcGallery
import com.renlelio.android.ugc.presentation.gallery.pagination.UgcGalleryPagingDataSource
import app.util2.isTablet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.wishlist.tracking.TrackerHolder
import java.util.HashMap

class UgcGalleryViewModel(
    private val tracker: TrackerHolder,
    private val pagingDataSource: UgcGalleryPagingDataSource,
) : ViewModel() {
    /**
     * Starts as Loading with an empty title, so observers see a loading state before the first
     * pager is built.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Kept as Compose state in the view model so list and grid scroll positions outlive
     * recompositions of the screen.
     */
    var listState by mutableStateOf(LazyListState())
    var gridState by mutableStateOf(LazyStaggeredGridState())

    init {
        tracker.coreTracker.trackPageView(
            "jl:ugc gallery",
            "ugc",
            "ugc gallery",
            HashMap()
        )
        // Callbacks are attached before the first reloadPagingData so the first page's result
        // reaches onDataLoaded. Any load error shows an Error state that can rebuild the pager.
        pagingDataSource.onPageLoaded = ::onDataLoaded
        pagingDataSource.onError = { uiStateFlow.value = UiState.Error(Runnable(::reloadPagingData)) }
        pagingDataSource.onLoadFinished = {}
        reloadPagingData()
    }

    fun reloadPagingData() {
        uiStateFlow.value = UiState.Loading(uiStateFlow.value.title)
        val preferences = pagingDataSource.ugcPreferencesManager.sharedPreferences
        // Both page sizes come from shared preferences and fall back to 40 when unset.
        val phonePageSize = preferences.getInt("ugc_phone_page_size", 40)
        val tabletPageSize = preferences.getInt("ugc_tablet_page_size", 40)
        val pageSettings = UgcGalleryPageSettings(tabletPageSize, phonePageSize)
        // Tablets use the tablet size and all other devices the phone size.
        val pageSize = if (pagingDataSource.context.isTablet) {
            pageSettings.ugcTabletPageSize
        } else {
            pageSettings.ugcPhonePageSize
        }
        // With the default of 40, the first load and each later page ask for 40 items, and the
        // next page is fetched when 20 items remain. Caching in viewModelScope lets the flow be
        // collected again without reloading.
        val pagingData = Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = pageSize / 2,
                enablePlaceholders = false,
                initialLoadSize = pageSize,
            ),
            initialKey = 1,
            pagingSourceFactory = { pagingDataSource },
        )
            .flow
            .cachedIn(viewModelScope)
        val uiState = uiState.value as? UiState.Success
        // A Success state keeps its title and takes the new flow, and any other state becomes a
        // Success carrying the current title.
        uiStateFlow.value = if (uiState != null) {
            uiState.copy(pagingData = pagingData)
        } else UiState.Success(pagingData, uiStateFlow.value.title)
    }

    /**
     * Error never overrides title, so an error state always has an empty title.
     */
    sealed class UiState(open val title: String = "") {

        data class Success(
            val pagingData: Flow<PagingData<UgcComponent>>,
            override val title: String = ""
        ) : UiState()

        data class Error(val runnable: Runnable? = null) : UiState()
        data class Loading(override val title: String = "") : UiState()
    }

    /**
     * Failed loads leave the state as it is. A successful load takes the gallery's navigation
     * title, or an empty string when it is null, into a Success or Loading state.
     */
    internal fun onDataLoaded(ugcGallery: UgcGallery, isSuccess: Boolean) {
        if (isSuccess) {
            when (val uiState = uiState.value) {
                is UiState.Success -> {
                    val pagingData = uiState.pagingData
                    uiStateFlow.value = if (pagingData != null) {
                        uiState.copy(title = ugcGallery.navigationTitle ?: "")
                    } else {
                        UiState.Error(Runnable { reloadPagingData() })
                    }
                }

                is UiState.Error -> {
                    // The current error state is left unchanged.
                    UiState.Error(Runnable(::reloadPagingData))
                }

                is UiState.Loading -> {
                    uiStateFlow.value = UiState.Loading(ugcGallery.navigationTitle ?: "")
                }
            }
        }
    }
}
