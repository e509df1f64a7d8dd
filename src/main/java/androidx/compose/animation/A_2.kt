/*
 * An immutable pair of a slide-offset function and an animation spec. Equality, hash and text all
 * cover both fields, and the functions are compared with their own equals.
 */
package androidx.compose.animation

import androidx.compose.animation.core.V_2
import androidx.compose.animation.core.z_2
import unit.PixelOffset
import unit.PixelSize

class A_2(animationSpec: V_2<PixelOffset>, slideOffset: (PixelSize) -> PixelOffset) : Any() {
    @JvmField
    val a: Function1<PixelSize, PixelOffset>
    @JvmField
    val b: z_2<PixelOffset>

    init {
        this.a = slideOffset
        this.b = animationSpec
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is A_2) {
            return false
        }
        val otherModified: A_2 = other
        if (this.a != otherModified.a) {
            return false
        }
        return if (this.b != otherModified.b) false else true
    }

    override fun hashCode(): kotlin.Int {
        val result = a.hashCode()
        // Combines a then b with the usual multiplier of 31, so the hash agrees with equals.
        return 31 * result + b.hashCode()
    }

    override fun toString(): kotlin.String {
        // Field a is printed as slideOffset and field b as animationSpec.
        return "Slide(slideOffset=" + this.a + ", animationSpec=" + this.b + ')'
    }
}
