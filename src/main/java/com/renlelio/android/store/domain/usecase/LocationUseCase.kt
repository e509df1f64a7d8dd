package com.renlelio.android.store.domain.usecase

import app.location.LocationProvider

/**
 * Tells whether the user's location can be had: permission granted and a provider on.
 */
class LocationUseCase(val locationRepository: LocationProvider) {
    fun hasPermissionAndProvider(): Boolean = locationRepository.isLocationAvailable
}
