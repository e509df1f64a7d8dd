package app.location

import android.Manifest
import android.location.LocationManager
import com.google.android.gms.internal.location.e_2
import com.google.android.gms.location.LocationRequest
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.l_2
import app.permission.PermissionRequester
import app.ui3.LocationSurfaceBinder

class LocationProvider(
    val permissionManager: PermissionRequester,
    val locationManager: LocationManager,
    fusedLocationProviderClient: e_2
){

    val fusedClient: w4.a_2 = fusedLocationProviderClient

    /**
     * False when both providers are off, or when only coarse permission is granted.
     */
    val isLocationAvailable: Boolean get()=(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) && permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestLocation(): l_2 {
        val request = LocationRequest.f()
        // Update interval of 15 seconds at high accuracy; derived intervals follow only while still at their defaults
        with(request) {
            // The old e is captured before it is overwritten, since both checks below compare
            // against it.
            val interval = e
            // f and l are reset only while still derived from the old e, so values set otherwise
            // are kept; f becomes 15000 / 6 = 2500.
            if (f == interval / 6) f = INTERVAL_UPDATES / 6
            if (l == interval) l = INTERVAL_UPDATES
            e = INTERVAL_UPDATES
            Qb.a_2.f(PRIORITY_HIGH_ACCURACY)
            d = PRIORITY_HIGH_ACCURACY
        }
        // Each call builds a new request, so settings never carry over between calls.
        return SingleCreate<LocationResult>(LocationSurfaceBinder(this, request))
            .e(LocationResultMapper.instance)
    }

    private companion object {
        /**
         * Milliseconds: 15000 is the 15-second interval.
         */
        const val INTERVAL_UPDATES = 15000L
        const val PRIORITY_HIGH_ACCURACY = 100
    }

}
