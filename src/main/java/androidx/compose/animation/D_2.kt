/*
 * A value object for transition settings: optional fade, slide, size-change and scale parts, a
 * hold flag, and a map. Equality, hash and text cover all six fields. The masked constructor
 * replaces every argument whose bit is set with a default, so callers supply only the parts they
 * want to set.
 */
package androidx.compose.animation

import kotlin.collections.H_2

class D_2(
    @JvmField val a: p_2?,
    @JvmField val b: A_2?,
    @JvmField val c: i_2?,
    @JvmField val d: w_2?,
    @JvmField val e: kotlin.Boolean,
    @JvmField val f: Map<Any, Any>
) {
    /**
     * Mask 63 sets all six bits, so every part is null, hold is false, and the map comes from
     * H_2.d().
     */
    constructor() : this(null, null, null, null, false, null, 63)

    /**
     * For example, mask 0x21 drops fade and the map but keeps slide, changeSize, scale and hold as
     * passed. When bit 0x20 is clear the map must be non-null, or the !! throws
     * NullPointerException.
     */
    constructor(
        fade: p_2?,
        slide: A_2?,
        changeSize: i_2?,
        scale: w_2?,
        hold: kotlin.Boolean,
        effectsMap: LinkedHashMap<Any, Any>?,
        mask: Int
    ) : this(
        if ((mask and 1) != 0) null else fade,
        if ((mask and 2) != 0) null else slide,
        if ((mask and 4) != 0) null else changeSize,
        if ((mask and 8) == 0) scale else null,
        if ((mask and 0x10) != 0) false else hold,
        if ((mask and 0x20) != 0) H_2.d() else effectsMap!!
    )

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is D_2) {
            return false
        }
        if (a != other.a) {
            return false
        }
        if (b != other.b) {
            return false
        }
        if (c != other.c) {
            return false
        }
        if (d != other.d) {
            return false
        }
        if (e != other.e) {
            return false
        }
        if (f != other.f) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = (a?.hashCode() ?: 0) * 31
        result = (result + (b?.hashCode() ?: 0)) * 31
        result = (result + (c?.hashCode() ?: 0)) * 31
        result = (result + (d?.hashCode() ?: 0)) * 31
        result = androidx.camera.core.impl.h_2.a(e, result, 31)
        // The map's hash is added last, with no further multiply.
        return f.hashCode() + result
    }

    override fun toString(): String {
        return "TransitionData(fade=" + a + ", slide=" + b + ", changeSize=" + c + ", scale=" + d + ", hold=" + e +
            ", effectsMap=" + f + ")"
    }
}
