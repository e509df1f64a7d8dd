/*
 * Runnable that packs one of two deferred calls into an int selector d and two untyped arguments e
 * and f, so a single class can be posted for unrelated callbacks. run casts e and f to the types
 * that d implies, and a mismatched pair fails with ClassCastException.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import android.util.Log
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController

class A_2(
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val f: Any,
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e and f
        when (this.d) {
            0 -> {
                val stateHolder = this.e as x_2.b_2
                val camera = this.f as CameraDevice
                stateHolder.a.onDisconnected(camera)
                return
            }
            else -> {
                val operation = this.e as SpecialEffectsController.Operation
                val transitionEffect = this.f as DefaultSpecialEffectsController.TransitionEffect
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(transitionEffect)
                return
            }
        }
    }
}
