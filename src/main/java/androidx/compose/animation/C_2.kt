package androidx.compose.animation

import android.view.ViewConfiguration
import androidx.compose.ui.platform.CompositionLocalsKt
import unit.DisplayDensity

object C_2 {
    /**
     * This is read once, when C_2 is first used.
     */
    @JvmField
    val a: Float = ViewConfiguration.getScrollFriction()

    /**
     * Remembers a spline-based decay spec, created again when the density changes.
     */
    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer): androidx.compose.animation.core.u_2<Any?> {
        val density = composer.K(CompositionLocalsKt.f) as DisplayDensity
        val densityChanged = composer.g(density.density)
        var remembered = composer.f()
        // The spec is built again when the density changed, or when the slot still holds
        // Composer.Empty, the marker for nothing remembered yet.
        if (densityChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            val splineDecay = B_2(density)
            remembered = androidx.compose.animation.core.v_2<Any?>(splineDecay)
            composer.B(remembered)
        }
        return remembered as androidx.compose.animation.core.u_2<Any?>
    }
}
