/*
 * A decay spec that works out fling duration, target, velocity and position from the helper in a,
 * which is built from C_2.a and the density. Play times arrive in nanoseconds and are cut to whole
 * milliseconds. Progress is that time divided by the duration, and b_2's table turns it into
 * distance and velocity coefficients.
 */
package androidx.compose.animation

import kotlin.math.exp
import unit.DisplayDensity

class B_2(density: DisplayDensity) : androidx.compose.animation.core.B_2 {
    @JvmField
    val a: q_2 =
        q_2(
            C_2.a,
            density
        )

    override fun a(): Float {
        return 0.0F
    }

    override fun b(
        velocity: Float
    ): Long {
        // The exponential times 1000 is truncated to a whole number before it is multiplied by
        // 1,000,000, so the result is always a multiple of 1,000,000.
        return (exp(a.b(velocity) / (r_2.a - 1.0)) * 1000.0).toLong() * 1_000_000L
    }

    override fun c(initialValue: Float, velocity: Float): Float {
        val splineState = a
        val ratio = splineState.b(velocity)
        val decelerationRate = r_2.a.toDouble()
        val scale = (splineState.a * splineState.c).toDouble()
        // The distance is exp(rate / (rate − 1) · ratio) scaled by a.a · a.c. The sign of the
        // velocity sets the direction, so a velocity of zero returns initialValue.
        val splinePosition = (exp(decelerationRate / (decelerationRate - 1.0) * ratio) * scale).toFloat()
        return Math.signum(velocity) * splinePosition + initialValue
    }

    override fun d(playTimeNanos: Long, initialVelocity: Float): Float {
        // Dividing by 1000 twice truncates to whole milliseconds, so 16,999,999 ns becomes 16 ms.
        val timeMillis = (playTimeNanos / 1_000L) / 1_000L
        val flingResult =
            a.a(initialVelocity)
        val durationMs = flingResult.c
        val velocityCoefficient =
            b_2.a(
                if (durationMs > 0) (timeMillis.toFloat() / durationMs) else 1f
            ).b
        return Math.signum(flingResult.a) * velocityCoefficient * flingResult.b / durationMs * 1000f
    }

    override fun e(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        val timeMs = (playTimeNanos / 1_000L) / 1_000L
        val flingResult =
            a.a(initialVelocity)
        val durationMs = flingResult.c
        val flingPosition =
            b_2.a(
                if (durationMs > 0) (timeMs.toFloat() / durationMs) else 1f
            )
        // When progress is 1 or more the coefficient is 1, so the position stays at initialValue
        // plus the full signed distance b.
        return Math.signum(flingResult.a) * flingResult.b * flingPosition.a + initialValue
    }
}
