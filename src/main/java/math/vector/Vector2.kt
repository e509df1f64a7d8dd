/*
 * An immutable 2D float vector with zero defaults; toString labels it Float2.
 */
package math.vector

data class Vector2(val x: Float = 0.0f, val y: Float = 0.0f) {
    override fun toString(): String = "Float2(x=$x, y=$y)"
}
