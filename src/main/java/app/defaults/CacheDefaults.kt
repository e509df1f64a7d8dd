package app.defaults

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds a default index value.
 */
object CacheDefaults {
    /**
     * The default index.
     */
    const val DEFAULT_INDEX = 0

    init {
        // The map is created here but never kept.
        ConcurrentHashMap<Any, Any>()
    }
}
