/*
 * Records a tap and whether it was unresponsive. TapBuilder holds the path and flag, and build()
 * creates the event that logs them.
 */
package com.solraren.android.sdk

internal class TapEvent(builder: TapBuilder) : TrackedEvent(builder) {

    val path = builder.path
    val unresponsive = builder.unresponsive

    override fun dispatch() {

        // The target is the text after the last '>' in path, or the whole path if it has none.
        logger.log(
            "Tap - Target: {Last view info: %s} - Unresponsive: %s",
            path.substring(path.lastIndexOf(">") + 1),
            unresponsive
        )
    }

    internal class TapBuilder : TrackedEvent.EventBuilder(6) {
        var path: String = ""
        var unresponsive = false

        override fun build(): TrackedEvent {
            return TapEvent(this)
        }
    }
}
