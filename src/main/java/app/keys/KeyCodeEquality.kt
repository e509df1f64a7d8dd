/*
 * Compares two Int key codes by plain value, returning true only when they are equal.
 */
package app.keys

object KeyCodeEquality {
    @JvmStatic
    fun isSameKeyCode(a: Int, b: Int): Boolean {
        return a == b
    }
}
