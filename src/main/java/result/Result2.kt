/*
 * Holds either a value or a Fuel error cast to the declared error type. Reading value on a Failure
 * throws that error, so callers check the subtype first. Two Failures are equal when their errors
 * are equal.
 */
package result

import com.github.kittinunf.fuel.core.FuelError

sealed class Result2<out V, out E : Exception> {
    abstract val value: V

    data class Success<out V>(override val value: V) : Result2<V, Nothing>() {
        override fun toString(): String = "[Success: $value]"
    }

    class Failure<out E : Exception>(error: FuelError) : Result2<Nothing, E>() {
        @Suppress("UNCHECKED_CAST")
        val error: E = error as E

        override val value: Nothing
            get() = throw error

        override fun equals(other: Any?): Boolean =
            this === other || other is Failure<*> && error == other.error

        override fun hashCode(): Int = error.hashCode()

        override fun toString(): String = "[Failure: $error]"
    }
}
