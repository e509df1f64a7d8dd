/*
 * Describes one side of a size as either a positive pixel count or undefined. Pixels compares,
 * hashes and prints by its number.
 */
package size

sealed class Dimension {
    class Pixels(val pixels: Int) : Dimension() {

        /**
         * A zero or negative count throws IllegalArgumentException when the object is built.
         */
        init {
            require(pixels > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = other is Pixels && pixels == other.pixels

        override fun hashCode() = pixels.hashCode()

        override fun toString() = pixels.toString()

    }

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
