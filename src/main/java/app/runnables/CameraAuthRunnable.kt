/*
 * Packs three unrelated deferred actions into one Runnable: the caller supplies a kind code plus
 * two untyped arguments, and run() casts them to what that kind expects. A mismatched pair fails
 * with a ClassCastException when the runnable executes, not when it is built.
 */
package app.runnables

import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraImpl
import app.auth.callbacks.AuthCallback
import app.util.ValueConsumer
import com.auth0.android.Auth0Exception

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class CameraAuthRunnable(val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val inernal = first as Camera2CameraImpl
                val requestList = second as List<*>
                // The consumer is read before G runs, and the finally block calls complete() on it
                // whether or not G throws.
                val consumer = inernal.k
                try {
                    inernal.G(requestList)
                } finally {
                    consumer.complete()
                }
            }

            1 -> (first as ValueConsumer<Any?>).accept(androidx.camera.core.d_2(4, second as Surface))
            else -> {
                (first as AuthCallback).onFailure(second as Auth0Exception)
            }
        }
    }
}
