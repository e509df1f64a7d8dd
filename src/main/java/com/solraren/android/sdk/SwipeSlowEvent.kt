/*
 * Records a slow swipe. SwipeSlowBuilder collects the path, direction code and indices, and
 * build() wraps them in an event. dispatch() logs the direction name and the last segment of the
 * path.
 */
package com.solraren.android.sdk

internal class SwipeSlowEvent(builder: SwipeSlowBuilder) : TrackedEvent(builder) {

    val path = builder.path
    val direction = builder.direction
    val fromIndex = builder.fromIndex
    val toIndex = builder.toIndex

    override fun dispatch() {

        // Direction codes: 1 up, 2 down, 3 left, 4 right
        val swipeDirection = when (direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }

        // Only the text after the last '>' is logged. With no '>' in the path, lastIndexOf returns
        // -1, so the whole path is kept.
        logger.log(
            "Swipe %s Slow - Target: {Last view info: %s}",
            swipeDirection,
            path.substring(path.lastIndexOf(">") + 1)
        )
    }

    internal class SwipeSlowBuilder : TrackedEvent.EventBuilder(9) {
        var path: String = ""
        /**
         * The default 0 matches no code, so dispatch() reports it as "Complex".
         */
        var direction = 0
        var fromIndex = 0
        var toIndex = 0

        override fun build(): TrackedEvent {
            return SwipeSlowEvent(this)
        }
    }
}
