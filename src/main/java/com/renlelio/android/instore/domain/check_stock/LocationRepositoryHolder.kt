package com.renlelio.android.instore.domain.check_stock

import app.location.LocationProvider

/**
 * Only exposes the provider; adds no behaviour of its own.
 */
class LocationRepositoryHolder(
    val locationRepository: LocationProvider
) {
    /**
     * Usable location searches near the device; location services switched off need the user's
     * answer first; without the permission there is no location.
     */
    fun checkLocation(skuId: String): LocationState = when {
        locationRepository.isLocationAvailable -> LocationState.HasLocation
        !locationRepository.isLocationProviderEnabled -> LocationState.NeedsLocation
        else -> LocationState.NoLocation
    }
}
