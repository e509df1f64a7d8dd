/*
 * A mutable 3D float vector whose components can be read and written by VectorComponent. The
 * position, colour and texture aliases map onto the same three fields.
 */
package math.vector

import dev.romainguy.kotlin.math.VectorComponent

data class Vector3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f) {
    /**
     * Copies v's three values, so later changes to either vector do not affect the other.
     */
    constructor(v: Vector3) : this(v.x, v.y, v.z)

    /**
     * X, R and S all read x, so for example v[VectorComponent.G] returns y.
     */
    operator fun get(index: VectorComponent): Float =
        when (index) {
            VectorComponent.X, VectorComponent.R, VectorComponent.S -> x
            VectorComponent.Y, VectorComponent.G, VectorComponent.T -> y
            VectorComponent.Z, VectorComponent.B, VectorComponent.P -> z
            else -> throw IllegalArgumentException("index must be X, Y, Z, R, G, B, S, T or P")
        }
    /**
     * Uses the same alias mapping as get, so after setting B, reading Z returns the new value.
     */
    operator fun set(index: VectorComponent, value: Float) {
        when (index) {
            VectorComponent.X, VectorComponent.R, VectorComponent.S -> x = value
            VectorComponent.Y, VectorComponent.G, VectorComponent.T -> y = value
            VectorComponent.Z, VectorComponent.B, VectorComponent.P -> z = value
            else -> throw IllegalArgumentException("index must be X, Y, Z, R, G, B, S, T or P")
        }
    }

    override fun toString(): String = "Float3(x=$x, y=$y, z=$z)"
}
