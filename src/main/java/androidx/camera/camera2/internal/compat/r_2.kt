/*
 * Runnable selecting by d among deferred calls on e and f: a session-configured notification, an
 * image-capture callback, a call on a field of a U_2, a room handler step, resolving a
 * constraint-tracking worker's future, and loading a URL in the checkout page.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.U_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import com.renlelio.android.checkout.CheckoutFragment
import logging.LogTags

class r_2(
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val f: Any
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e and f
        when (d) {
            0 -> {
                val stateHolder = e as g_2.c_2
                val session = f as CameraCaptureSession
                stateHolder.a.onConfigured(session)
                return
            }
            1 -> {
                val imageCapture = e as androidx.camera.core.n_2
                val cb = f as P_2.a_2
                imageCapture.javaClass
                // The capture object itself is the sole argument handed to the callback's a.
                cb.a(imageCapture)
                return
            }
            3 -> {
                val fence = e as U_2
                val iter = f as U_2.a_2
                // The iterator-like f is passed to i on the fence's field a.
                fence.a.i(iter)
                return
            }
            4 -> {
                val updateHandler = e as androidx.room.n_2
                val identity = f as String
                updateHandler.javaClass
                val list = emptyList<String>()
                throw NullPointerException()
            }
            5 -> {
                val worker = e as ConstraintTrackingWorker
                val future = f as ListenableFuture<androidx.work.k_2.a_2>
                // The flag j and the choice of what k receives are both read under the lock
                // worker.i, so a concurrent change to j cannot fall between the check and the set.
                synchronized(worker.i) {
                    // When j is set, k is given a new k_2.a_2.b_2 through i, and the future is
                    // ignored. Otherwise k is fed the future through l.
                    if (worker.j) {
                        val propSet = LogTags.TAG
                        worker.k.i(androidx.work.k_2.a_2.b_2())
                    } else {
                        worker.k.l(future)
                    }
                }
                return
            }
            else -> {
                val fragment = e as CheckoutFragment
                val url = f as String
                // The URL is loaded exactly as passed into the binding's WebView.
                fragment.binding.webView.loadUrl(url)
                return
            }
        }
    }
}
