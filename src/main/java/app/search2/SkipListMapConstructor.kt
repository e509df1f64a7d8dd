/*
 * Supplies Gson with a new ConcurrentSkipListMap for each map it builds, and separately creates a
 * small fixed thread pool whose threads come from c_2 with the given daemon flag.
 */
package app.search2

import androidx.work.c_2

import com.google.gson.internal.ObjectConstructor

import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import kotlin.math.max
import kotlin.math.min

/**
 * Keys of these maps must be mutually comparable, and null keys or values are rejected.
 */
class SkipListMapConstructor() : ObjectConstructor<Map<Any?, Any?>> {
    // Alternative constructor; the argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    override fun construct(): Map<Any?, Any?> {
        return ConcurrentSkipListMap()
    }

    companion object {
        @JvmStatic
        fun createExecutorService(
            daemon: Boolean,
        ): ExecutorService {
            val threadFactory: ThreadFactory = c_2(daemon)
            // Size is processors minus one, clamped to 2..4: 1 CPU gives 2, 4 give 3, 8 give 4.
            return Executors.newFixedThreadPool(
                max(
                    2,
                    min(
                        Runtime.getRuntime().availableProcessors() - 1,
                        4,
                    )
                ),
                threadFactory
            )
        }
    }
}
