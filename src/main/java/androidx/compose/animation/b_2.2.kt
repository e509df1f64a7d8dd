/*
 * Builds a 101-entry table from a cubic curve and answers lookups by linear interpolation between
 * entries, returning the value together with the slope of the segment used. For each step i/100,
 * bisection finds the parameter t at which x(t) = (0.35t + 0.175(1−t))·3t(1−t) + t³ equals i/100.
 * The table then stores ((1−t)·0.5 + t)·3t(1−t) + t³ at that t. The last entry is set to 1
 * directly.
 */
package androidx.compose.animation

import kotlin.math.abs
import numeric.LinearMath

object b_2 {
    class a_2(@JvmField val a: Float, @JvmField val b: Float) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is a_2) return false

            // Float.compareTo makes NaN equal to NaN and treats 0.0 and −0.0 as different.
            if (a.compareTo(other.a) != 0) return false
            return b.compareTo(other.b) == 0
        }

        override fun hashCode(): Int {
            var result = a.hashCode()
            result = 31 * result + b.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            // head is the same builder, so the text reads FlingResult(distanceCoefficient=a,
            // velocityCoefficient=b).
            val head = builder.append("FlingResult(distanceCoefficient=")
            head.append(a)
            builder.append(", velocityCoefficient=")
            head.append(b)
            builder.append(')')
            return builder.toString()
        }
    }

    @JvmField
    val a = FloatArray(101)

    init {
        val lookupTable = a
        val xPoints = 0.175f
        val xControl = 0.35000002f
        // Filled like the lookup table but never kept.
        val xValues = FloatArray(101)
        // The lower bounds carry over from one step to the next.
        var lowerBound = 0f
        var lowerBoundY = 0f
        for (i in 0 until 100) {
            val targetX = i / 100f

            var guessT = 0f
            var oneMinusT = 0f
            var scale = 0f
            var cube = 0f
            var upperBound = 1f
            // Each pass halves [lowerBound, upperBound]. The loop ends only when a guess lands
            // within 1e-5 of the target, and it has no iteration limit.
            while ((true)) {
                guessT = (upperBound - lowerBound) / 2f + lowerBound
                oneMinusT = 1f - guessT
                scale = guessT * 3f * oneMinusT
                cube = guessT * guessT * guessT
                val cycleX = (guessT * xControl + oneMinusT * xPoints) * scale + cube
                if (abs(cycleX - targetX) < 1E-5) {
                    break
                }
                if (cycleX > targetX) {
                    upperBound = guessT
                } else {
                    lowerBound = guessT
                }
            }
            lookupTable[i] = (oneMinusT * 0.5f + guessT) * scale + cube

            var guessY = 0f
            var oneMinusY = 0f
            var scaleY = 0f
            var cubeY = 0f
            var upperBoundY = 1f
            // The second bisection works the other way round: it finds where the stored curve
            // reaches targetX and evaluates x(t) there.
            while ((true)) {
                guessY = (upperBoundY - lowerBoundY) / 2f + lowerBoundY
                oneMinusY = 1f - guessY
                scaleY = guessY * 3f * oneMinusY
                cubeY = guessY * guessY * guessY
                val cycleY = (oneMinusY * 0.5f + guessY) * scaleY + cubeY
                if (abs(cycleY - targetX) < 1E-5) {
                    break
                }
                if (cycleY > targetX) {
                    upperBoundY = guessY
                } else {
                    lowerBoundY = guessY
                }
            }
            xValues[i] = (guessY * xControl + oneMinusY * xPoints) * scaleY + cubeY
        }
        // The loop stops at index 99, so both tables get their end value of 1 explicitly.
        xValues[100] = 1f
        lookupTable[100] = 1f
    }

    @JvmStatic
    fun a(t: Float): a_2 {
        val N_BINS: Int = 100
        val minBinIndex: Int = (t * N_BINS).toInt()
        // For t of 1 or more the index is 100 or higher, and the result is (1, 0). For example, t
        // = 0.255 gives index 25, and the result interpolates from a[25] using slope (a[26] −
        // a[25]) / 0.01.
        return if (minBinIndex < N_BINS) {
            val lowerValue = minBinIndex.toFloat() / N_BINS
            val maxIndex = minBinIndex + 1
            val higherValue = maxIndex.toFloat() / N_BINS
            val slope = (a[maxIndex] - a[minBinIndex]) / (higherValue - lowerValue)
            a_2(LinearMath.pointOnLine(t, lowerValue, slope, a[minBinIndex]), slope)
        } else {
            a_2(1f, 0f)
        }
    }
}
