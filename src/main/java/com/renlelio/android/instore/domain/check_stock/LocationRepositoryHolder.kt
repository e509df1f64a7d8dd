package com.renlelio.android.instore.domain.check_stock

import app.location.LocationProvider

/**
 * Only exposes the provider; adds no behaviour of its own.
 */
class LocationRepositoryHolder(
    val locationRepository: LocationProvider
)
