/*
 * Stand-in for a Firebase Performance trace (com.google.firebase:firebase-perf, not served here): it measures the
 * time from start() to stop() and keeps its attributes; nothing is sent. The five-argument constructor takes the
 * transport, clock, app state monitor and gauge manager the app hands in, and ignores them.
 */
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = mutableMapOf<String, String>()
    private var startNanos = -1L

    /** Microseconds between start() and stop(), or -1 while the trace has not stopped. */
    var durationMicros = -1L
        private set

    constructor(name: String, transportManager: Any?, clock: Any?, appStateMonitor: Any?, gaugeManager: Any?) : this(name)

    fun start() {
        startNanos = System.nanoTime()
        durationMicros = -1L
    }

    fun stop() {
        if (startNanos >= 0) durationMicros = (System.nanoTime() - startNanos) / 1000
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttributes(): Map<String, String> = attributes.toMap()
}

