package com.renlelio.android.store.domain.usecase

import app.location.LocationProvider

/**
 * Only exposes the injected LocationProvider and adds no logic of its own.
 */
class LocationUseCase(val locationRepository: LocationProvider)
