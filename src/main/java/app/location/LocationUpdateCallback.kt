package app.location

import H4.h_2
import androidx.camera.camera2.internal.n_2
import androidx.camera.core.impl.D_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.renlelio.android.golden_ticket.presentation.MinoMexMultiLambda
import io.reactivex.rxjava3.core.SingleEmitter as q_2

/**
 * Hands location results and availability changes to callback; nothing is delivered once callback
 * is disposed.
 */
class LocationUpdateCallback(
    val provider: LocationProvider,
    val callback: q_2<@JvmSuppressWildcards LocationResult>
): w4.d_2() {

    /**
     * fusedClient.c receives this callback before the result is forwarded, even when callback is
     * already disposed.
     */
    override fun b(result: LocationResult) {
        provider.fusedClient.c(this)
        if(!callback.isDisposed) {
            callback.onSuccess(result)
        }
    }

    override fun a(locationAvailability: LocationAvailability) {
        // A status of 1000 or above means location is currently unavailable
        if (locationAvailability.g >= 1000 && !callback.isDisposed) {
            val task = provider.fusedClient.d()
            // Runs only for statuses of 1000 or above while callback is still live.
            task.d(h_2.a, D_2(MinoMexMultiLambda(2, provider, callback)))
            task.n(n_2(callback))
        }
    }
}
