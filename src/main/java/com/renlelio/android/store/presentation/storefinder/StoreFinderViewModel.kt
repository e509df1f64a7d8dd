/*
 * Runs a store-finder map screen: it finds a position, loads stores near it, publishes the result
 * as UiState, and sends one-off prompts and navigation as ViewAction. loadStores is the entry
 * point. It reuses the cached stores if there are any; otherwise fetchData asks the location
 * provider and then makeStoreFinderRequest calls the interactor, falling back to fixed London
 * coordinates when location can't be used. The latitude, longitude and stores fields are shared
 * state that the coroutines write and ShowMap reads.
 */
package com.renlelio.android.store.presentation.storefinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.location.LocationProvider

import com.google.android.gms.maps.model.LatLng
import com.renlelio.android.core.models.store.Store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import store.interactor.StoreInteractor

class StoreFinderViewModel(
    private val storeInteractor: StoreInteractor,
    private val locationRepository: LocationProvider
) : ViewModel() {
    // User latitude
    var latitude = 51.50998

    // User longitude
    var longitude = -0.1337

    // UI state
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * Starts in Loading, so the screen shows progress before loadStores runs.
     */
    val uiStateFlow = uiState.asStateFlow()

    // UI actions
    private val viewActions = MutableSharedFlow<ViewAction>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends: one action can wait in the spare buffer slot for a slow collector,
     * further ones are dropped while it is full, and actions sent with no collector are lost.
     */
    val viewActionFlow = viewActions.asSharedFlow()

    // Store data
    private val stores = arrayListOf<Store>()

    fun onLocationPermissionResult(granted: Boolean) {
        // A granted permission only emits OpenLocationSettings and starts no store request; a
        // denial shows the snackbar and loads stores around London.
        when (granted) {
            true -> {
                viewActions.tryEmit(ViewAction.OpenLocationSettings)
            }

            false -> {
                viewActions.tryEmit(ViewAction.ShowLocationSnackbar)
                makeStoreFinderRequest(
                    latitude = LONDON_LATITUDE,
                    longitude = LONDON_LONGITUDE
                )
            }
        }
    }

    /**
     * Fetches the user's location and calls the API
     */
    private fun fetchData() {
        // If location is usable, the position is fetched; if the provider is off but permission is
        // granted, the user is asked to enable location and nothing loads; in every other case the
        // snackbar is shown and the London fallback is used.
        if (locationRepository.isLocationAvailable) {
            uiState.value = UiState.Loading
            viewModelScope.launch {
                // runCatching turns a failed await into a Result, so the success and error checks
                // below both inspect it without try/catch.
                val location = runCatching { locationRepository.requestLocation().await() }

                if (location.isSuccess) {
                    val currentLocation = location.getOrThrow()
                    latitude = currentLocation.latitude
                    longitude = currentLocation.longitude
                    // The position is saved first so that the ShowMap built after the request is
                    // centred on it.
                    makeStoreFinderRequest(currentLocation.latitude, currentLocation.longitude)
                }

                location.exceptionOrNull()?.let {
                    // Retrying runs the whole location check again, not only the failed step.
                    uiState.value = UiState.Error(Runnable { fetchData() })
                }
            }
        } else {
            when {
                !locationRepository.isLocationProviderEnabled &&
                        locationRepository.locationPermissionGranted -> {
                    viewActions.tryEmit(ViewAction.ShowLocationSettingsDialog)
                }

                else -> {
                    viewActions.tryEmit(ViewAction.ShowLocationSnackbar)
                    makeStoreFinderRequest(
                        latitude = LONDON_LATITUDE,
                        longitude = LONDON_LONGITUDE
                    )
                }
            }
        }
    }

    /**
     * The arguments only go to the interactor; the map centre comes from the latitude and
     * longitude properties, which the fallback paths leave unchanged.
     */
    private fun makeStoreFinderRequest(
        latitude: Double,
        longitude: Double
    ) {
        uiState.value = UiState.Loading
        viewModelScope.launch {
            val result =
                runCatching {
                    storeInteractor.fetchStores(
                        latitude,
                        longitude,
                        locationRepository.isLocationAvailable
                    ).await()
                }

            if (result.isSuccess) {
                val storeList = result.getOrThrow()
                // Stores are sorted by ascending distance only when location is unavailable;
                // otherwise the interactor's order is kept.
                if (locationRepository.isLocationAvailable.not()) {
                    storeList.sortBy { it.distance }
                }
                // The cache is replaced rather than appended to, so a repeat request leaves no
                // duplicates; ShowMap receives this same list object.
                stores.clear()
                stores.addAll(storeList)
                uiState.value =
                    UiState.ShowMap(
                        stores = stores,
                        coordinates = LatLng(this@StoreFinderViewModel.latitude, this@StoreFinderViewModel.longitude)
                    )
            }

            result.exceptionOrNull()?.let {
                uiState.value = UiState.Error(Runnable { fetchData() })
            }
        }
    }

    fun loadStores() {
        // An empty cache, including a successful fetch that returned no stores, leads to a full
        // reload on each call.
        if (stores.isEmpty()) {
            fetchData()
        } else {
            uiState.value =
                UiState.ShowMap(
                    stores = stores,
                    coordinates = LatLng(latitude, longitude)
                )
        }
    }

    fun onStoreClicked(store: Store) {
        viewActions.tryEmit(ViewAction.OpenStoreDetails(store))
    }

    sealed class UiState {
        /**
         * Stores are being loaded
         */
        data object Loading : UiState()

        /**
         * Displays the stores on Google Maps
         */
        data class ShowMap(
            val withMapRelocation: Boolean = true,
            val stores: List<Store>,
            val coordinates: LatLng
        ) : UiState()

        /**
         * Error during operation
         */
        data class Error(
            val runnable: Runnable?
        ) : UiState()
    }

    sealed class ViewAction {
        /**
         * Opens the Store Details screen
         */
        data class OpenStoreDetails(val store: Store) : ViewAction()

        /**
         * Open the location settings screen
         */
        data object OpenLocationSettings : ViewAction()

        /**
         * Show snackbar prompting the user to allow location permission
         */
        data object ShowLocationSnackbar : ViewAction()

        /**
         * Show dialog asking the user to allow location
         */
        data object ShowLocationSettingsDialog : ViewAction()
    }

    companion object {
        // Fallback coordinates used when the user's location is unavailable
        private const val LONDON_LATITUDE = 51.50998
        private const val LONDON_LONGITUDE = -0.1337
    }
}
