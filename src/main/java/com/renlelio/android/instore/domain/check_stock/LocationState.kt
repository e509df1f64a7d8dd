/*
 * Four singleton states; the location check in LocationRepositoryHolder returns three of them,
 * never LocationError.
 */
package com.renlelio.android.instore.domain.check_stock

/**
 * The location fetch status.
 */
sealed class LocationState {
    data object NoLocation : LocationState()
    data object NeedsLocation : LocationState()
    data object HasLocation : LocationState()
    data object LocationError : LocationState()
}
