/*
 * Provides a sentinel packed from two Int.MIN_VALUE halves, and a helper that appends a
 * SizeAnimationModifierElement to d_2.b(modifier).
 */
package androidx.compose.animation

import androidx.compose.animation.core.V_2
import androidx.compose.animation.core.z_2
import unit.GetSensorDataUseCase
import unit.PixelSize

object h_2 {
    @JvmField
    val a: Long = GetSensorDataUseCase.pack(Int.MIN_VALUE, Int.MIN_VALUE)

    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier,
        animationSpec: V_2<PixelSize>?,
        mask: Int
    ): androidx.compose.ui.Modifier {
        var spec: z_2<PixelSize>? = animationSpec
        // When bit 1 of the mask is set, the passed spec is always replaced by one built from 400f
        // and a packed size of (1, 1). With mask 0 the argument is kept as given, even when it is
        // null.
        if ((mask and 1) != 0) {
            spec = androidx.compose.animation.core.g_2.b(
                400f, PixelSize(GetSensorDataUseCase.pack(1, 1)), 1
            )
        }
        return androidx.compose.ui.draw.d_2.b(modifier).g(
            SizeAnimationModifierElement(spec, null)
        )
    }
}
