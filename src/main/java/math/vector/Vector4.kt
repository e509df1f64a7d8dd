/*
 * An immutable 4D float vector; the extra constructor extends a Vector3, so (1,2,3) with w 1 gives
 * (1,2,3,1).
 */
package math.vector

data class Vector4(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f,
    val w: Float = 0.0f
) {
    constructor(v: Vector3, w: Float) : this(v.x, v.y, v.z, w)

    override fun toString(): String = "Float4(x=$x, y=$y, z=$z, w=$w)"
}
