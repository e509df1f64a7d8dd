/*
 * Reports whether location is switched on and permitted, and fetches one location fix as an Rx
 * Single. requestLocation asks the fused client for high-accuracy updates. A
 * LocationUpdateCallback removes that request after the first result and passes the result to the
 * emitter, which maps it to the app's Location model. Disposing the Single also removes the
 * updates.
 */
package app.location

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.renlelio.android.core.models.store.Location
import io.reactivex.rxjava3.core.Single
import app.permission.PermissionRequester

class LocationProvider(
    val permissionManager: PermissionRequester,
    val locationManager: LocationManager,
    fusedLocationProviderClient: FusedLocationProviderClient
){

    val fusedClient: FusedLocationProviderClient = fusedLocationProviderClient

    /**
     * True if either the network or the GPS provider is on; permission is not checked here.
     */
    val isLocationProviderEnabled: Boolean get() = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    val locationPermissionGranted: Boolean get() = permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Combines the provider check with the fine-location permission check.
     */
    val isLocationAvailable: Boolean get()=(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestLocation(): Single<Location> {
        // Update interval of 15 seconds at high accuracy; the fastest interval and the batching
        // wait keep their defaults derived from it.
        val request = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, INTERVAL_UPDATES).build()
        return Single.create<LocationResult> { emitter ->
            // Without fine location the emitter gets an error and no updates are requested.
            if (permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val callback = LocationUpdateCallback(this, emitter)
                // Set before updates are requested, so disposing the Single at any point removes
                // the callback.
                emitter.setCancellable { fusedClient.removeLocationUpdates(callback) }
                // Callbacks run on the subscribing thread's looper, or on the main looper when
                // that thread has none.
                fusedClient.requestLocationUpdates(request, callback, Looper.myLooper() ?: Looper.getMainLooper())
            } else {
                emitter.onError(RuntimeException("Permission is not given"))
            }
        }.map(LocationResultMapper.instance)
    }

    private companion object {
        const val INTERVAL_UPDATES = 15000L
        const val PRIORITY_HIGH_ACCURACY = 100
    }

}
