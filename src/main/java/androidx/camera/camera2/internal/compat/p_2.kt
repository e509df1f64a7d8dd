/*
 * Runnable with three arguments e, f and g, with its selector d placed second in the constructor.
 * Selector 0 passes the session and surface, together with field a of the g_2.c_2 holder in e, to
 * b_2.a. Every other selector casts all three arguments, touches them, and then throws
 * NullPointerException.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import db.SqlQuery

class p_2(
    @JvmField val e: Any,
    @JvmField val d: Int,
    @JvmField val f: Any,
    @JvmField val g: Any
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e, f and g
        when (d) {
            0 -> {
                val stateHolder = e as g_2.c_2
                val session = f as CameraCaptureSession
                val surface = g as Surface
                b_2.a(stateHolder.a, session, surface)
                return
            }
            else -> {
                val updateHandler = e as androidx.room.n_2
                val listener = f as SqlQuery
                val progress = g as androidx.room.o_2
                updateHandler.javaClass
                listener.getSql()
                progress.javaClass
                throw NullPointerException()
            }
        }
    }
}
