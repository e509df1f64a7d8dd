/*
 * Fetches ThreadLocalRandom.current() on every call instead of storing a generator, so each thread
 * draws from its own instance and this object keeps no state.
 */
package app.random

import randomness.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource() : PlatformRandomBase() {
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    override fun current(): Random = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    /**
     * The bounds are half-open, and from must be below until, otherwise ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
