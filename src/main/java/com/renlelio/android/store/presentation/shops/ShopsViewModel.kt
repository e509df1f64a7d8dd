/*
 * Holds shops-list state in a flow that starts at Init and may later carry ShowStores, next to the
 * store list passed in navigation arguments.
 */
package com.renlelio.android.store.presentation.shops

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.store.domain.usecase.LocationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShopsViewModel(
    val hasLocationPermissionAndProviderUseCase: LocationUseCase,
    val shopsTracker: ShopsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    sealed class ViewState {
        data object Init : ViewState()
        data class ShowStores(
            val stores: List<Store>,
            val showMiles: Boolean,
        ) : ViewState()
    }

    val mutableState = MutableStateFlow<ViewState>(ViewState.Init)
    val state = mutableState.asStateFlow()

    /**
     * Read once when the view model is built, and converted with toList so the rest of the class
     * works with a List.
     */
    val stores = ShopsFragmentArgs.fromSavedStateHandle(savedStateHandle).stores.toList()

}
