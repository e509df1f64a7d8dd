package app.fontscale

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Helps convert between DP and SP font sizes for a given user preference.
 */
class FontScaleConverter(
        val fromSpValues: FloatArray,
        val toDpValues: FloatArray,
) :
        FontScaleMapper {

    init
    {
        // Both tables are indexed by the same position, and the first and last entries are always
        // read, so equal non-empty lengths are required.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /** Given a value in DP, determines the relative value in SP according to user settings. */
    override fun convertDpToSp(from: Float): Float {
        // The reverse lookup binary-searches toDpValues, so that array must also be ascending.
        return Interpolator.interpolate(from, from = toDpValues, to = fromSpValues)
    }

    /** Given a value in SP, determines the relative value in DP according to user settings. */
    override fun convertSpToDp(from: Float): Float {
        return Interpolator.interpolate(from, from = fromSpValues, to = toDpValues)
    }

    /**
     * Comparison is by array contents, so converters built from equal tables are equal. hashCode
     * matches this.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other == null -> false
            other !is FontScaleConverter -> false
            !fromSpValues.contentEquals(other.fromSpValues) -> false
            !toDpValues.contentEquals(other.toDpValues) -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString() =
            "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
                    "toDpValues=${toDpValues.contentToString()}}"

    /** Utility class to help interpolate between two arrays of font scales. */
    object Interpolator {
        /**
         * Performs linear interpolation between two values.
         *
         * The from array must be in ascending order. The to array shall be the same
         * length as from.
         */
        fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
            // The lookup uses the magnitude and reapplies the sign, so f(-x) = -f(x).
            val valueMagnitude = value.absoluteValue

            val sign = value.sign
            // binarySearch needs from ascending. A miss returns -(insertion point) - 1.
            val referenceIndex = from.binarySearch(valueMagnitude)

            // If referenceIndex >= 0, then this is an exact match with an existing point in
            // from.
            if (referenceIndex >= 0) {
                return sign * to[referenceIndex]
            }

            // Index of the reference point just below the value
            val insertionPoint = (-(referenceIndex + 1)) - 1
            // Past the last point, the mapping is a line through the origin with the last ratio.
            // Last points 100→200 map 150 to 300. Using value keeps the sign without multiplying.
            if (insertionPoint >= from.size - 1) {
                // Scale linearly using the last "reference point".
                val denominator = from[from.size - 1]
                return if (denominator == 0f) {
                    0f
                } else {
                    to[from.size - 1] / denominator * value
                }
            }

            var x0: Float
            var x1: Float
            var y0: Float
            var y1: Float

            // Below the first point, the mapping interpolates from (0,0) to the first pair.
            if (insertionPoint == -1) {
                // ref point is below bottom; scale linearly using first values
                x0 = 0f
                x1 = from[0]
                y0 = 0f
                y1 = to[0]
            } else {
                x0 = from[insertionPoint]
                x1 = from[insertionPoint + 1]
                y0 = to[insertionPoint]
                y1 = to[insertionPoint + 1]
            }

            val xDiff = x1 - x0
            // Equal neighbouring x values give t = 0 instead of dividing by zero.
            val t = if (x0 == x1) 0f else (valueMagnitude - x0) / xDiff
            val tClamped = max(0f, min(1f, t))
            // Example: from [8,10] and to [12,16] with value 9 give t = 0.5 and a result of 14.
            val result = y0 + tClamped * (y1 - y0)
            return sign * result
        }
    }
}
