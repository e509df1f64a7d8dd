/*
 * Wraps an integer input code and bases equality and hashing on that code, so two instances built
 * with 1 are equal.
 */
package input

import androidx.compose.runtime.Immutable

@Immutable
class InputType internal constructor(val value: Int) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is InputType -> value == other.value
            else -> false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Any code other than 1 or 2 prints as Error.
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
