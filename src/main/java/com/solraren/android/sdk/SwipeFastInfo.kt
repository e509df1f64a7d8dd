package com.solraren.android.sdk

/**
 * Used in the case of a fast swipe.
 */
internal class SwipeFastInfo(builder: Builder) : TrackedEvent(builder) {

    private val path: String = builder.path
    private val direction: Int = builder.direction
    internal val viewIndex: Int = builder.viewIndex
    private val depth: Int = builder.depth

    override fun dispatch() {
        // Codes 1 to 4 map to Up, Down, Left and Right. Any other value, including the builder
        // default 0, is logged as "Complex".
        val directionString = when (direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }

        // Drops everything up to the last ">". A path without ">" makes lastIndexOf return -1, so the
        // whole path is kept.
        logger.formatAndGet(
            "Swipe %s Fast - Target: {Last view info: %s}",
            directionString, path.substring(path.lastIndexOf(">") + 1)
        )
    }

    class Builder : EventBuilder(10) {
        var path: String = ""
        var direction: Int = 0
        var viewIndex: Int = 0
        var depth: Int = 0

        override fun build(): TrackedEvent {
            return SwipeFastInfo(this)
        }
    }
}
