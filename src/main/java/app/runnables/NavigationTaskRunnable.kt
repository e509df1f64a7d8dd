/*
 * Dispatches three deferred actions by kind: resolving a camera completer, reporting an
 * authentication failure, or handing a possibly null NavHostFragment to a function.
 */
package app.runnables

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.fragment.NavHostFragment
import com.auth0.android.authentication.AuthenticationException
import app.auth.callbacks.AuthenticationFailureCallback

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class NavigationTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val impl = first as Camera2CameraImpl
                val resolver = second as CallbackToFutureAdapter.a_2<Any?>
                val surface = impl.v
                // A null v resolves the completer with false without touching d. Otherwise the
                // list built from v is passed to impl.d.d and its result resolves the completer,
                // so both paths resolve it.
                if (surface == null) {
                    resolver.a(false)
                } else {
                    val list = Camera2CameraImpl.u(surface)
                    resolver.a(impl.d.d(list))
                }
            }

            1 -> (first as AuthenticationFailureCallback).onFailure(second as AuthenticationException)
            else -> {
                (first as Function1<NavHostFragment?, Unit?>).invoke(second as NavHostFragment?)
            }
        }
    }
}
