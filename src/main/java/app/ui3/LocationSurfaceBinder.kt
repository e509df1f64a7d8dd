/*
 * Plays one of two roles, depending on which interface is called. As a ReadyCallback, pin and
 * record must be a LocationProvider and a LocationRequest. As a future resolver, they must be a
 * camera view object and a Surface. Each method casts the fields it needs, so using an instance in
 * the wrong role throws ClassCastException.
 */
package app.ui3

import android.os.Looper
import android.os.Parcelable
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.config.ContextHelper
import app.dispatch.TagLogger
import app.executors.CameraExecutors
import app.location.LocationProvider
import app.location.LocationUpdateCallback
import app.reactive.ReadyCallback
import app.reactive.ResultCallback
import app.tasks.CompleterCallback
import com.google.android.gms.location.LocationRequest

/**
 * Either starts location updates for an emitter or provides a surface to a preview request.
 */
class LocationSurfaceBinder(@JvmField val pin: Any?, @JvmField val record: Parcelable?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ReadyCallback {

    override fun onReady(emitter: ResultCallback) {
        val provider = pin as LocationProvider
        val locationRequest = record as LocationRequest
        val permissionChecker = provider.permissionChecker
        // A result of 0 means the fine location permission is granted. Otherwise the emitter gets
        // an error and no updates are requested.
        if (ContextHelper.checkSelfPermission(permissionChecker.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // Updates arrive on the calling thread's Looper if it has one, and on the main Looper
            // if not.
            provider.fusedLocationProviderClient.requestLocationUpdates(locationRequest, LocationUpdateCallback(provider, emitter), Looper.myLooper() ?: Looper.getMainLooper())
        } else {
            emitter.onError(RuntimeException("Permission is not given"))
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val textureView = pin as androidx.camera.view.e_2
        val surface = record as Surface
        TagLogger.log("TextureViewImpl", "Surface set on Preview.")
        // The surface is provided on the camera surface executor. Completing the future is left to
        // the CompleterCallback that holds the completer.
        textureView.h.provideSurface(surface, CameraExecutors.surfaceExecutor(), CompleterCallback(completer, 1))
        // The returned string only labels the future for debugging, as CallbackToFutureAdapter
        // expects.
        return "provideSurface[request=${textureView.h}" +
                " surface=$surface]"
    }

}
