/*
 * Base for events whose subclass builders collect mutable settings; constructing a TrackedEvent
 * reads each builder field into a val and assigns a new random UUID, so every instance gets a
 * distinct id. Building and dispatching are left to subclasses.
 */
package com.solraren.android.sdk

import android.os.SystemClock
import com.solraren.android.core.features.logging.CsLogger
import org.json.JSONObject
import java.util.UUID

internal abstract class TrackedEvent(builder: EventBuilder<*>) {

    /**
     * This is a Universally Unique Identifier v4 of the event as a String
     */
    val uuid: String = UUID.randomUUID().toString()

    val eventType: Int = builder.type

    val name: String = builder.name

    val count: Int = builder.count

    val index: Int = builder.index

    val label: String = builder.label

    val flags: Int = builder.flags

    /**
     * Holds the builder's JSONObject itself, so later edits made through the builder remain
     * visible here.
     */
    val properties: JSONObject = builder.properties

    val attempts: Int = builder.attempts

    val startTime: Long = builder.startTime

    val startUptime: Long = builder.startUptime

    abstract class EventBuilder<T : TrackedEvent>(val type: Int) {

        /**
         * Fixed when the builder is created, unlike startTime, which callers may reassign.
         */
        val startUptime: Long = SystemClock.uptimeMillis()

        var startTime: Long = System.currentTimeMillis()

        var attempts: Int = 0

        var properties: JSONObject = JSONObject()

        var flags: Int = 0

        var label: String = ""

        var index: Int = 0

        var count: Int = 0

        var name: String = ""

        abstract fun build(): T
    }

    abstract fun dispatch()

    companion object {
        @JvmField
        val logger = CsLogger(null)
    }
}
