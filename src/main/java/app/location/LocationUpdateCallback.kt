package app.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.renlelio.android.store.domain.exceptions.LocationNotAvailableException
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Hands location results and availability changes to callback; nothing is delivered once callback
 * is disposed.
 */
class LocationUpdateCallback(
    val provider: LocationProvider,
    val callback: SingleEmitter<@JvmSuppressWildcards LocationResult>
): LocationCallback() {

    /**
     * fusedClient.removeLocationUpdates receives this callback before the result is forwarded, even
     * when callback is already disposed.
     */
    override fun onLocationResult(result: LocationResult) {
        provider.fusedClient.removeLocationUpdates(this)
        if(!callback.isDisposed) {
            callback.onSuccess(result)
        }
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        // Location is currently unavailable: fall back to the last known one
        if (!locationAvailability.isLocationAvailable && !callback.isDisposed) {
            provider.fusedClient.removeLocationUpdates(this)
            val task = provider.fusedClient.lastLocation
            // Runs only while location is unavailable and callback is still live. A null location
            // reports LocationNotAvailableException instead of success.
            task.addOnSuccessListener { location ->
                if (location != null) {
                    // A single location is wrapped as a one-element result.
                    callback.onSuccess(LocationResult.create(arrayListOf(location)))
                } else {
                    callback.onError(LocationNotAvailableException())
                }
            }
            task.addOnFailureListener { callback.onError(it) }
        }
    }
}
