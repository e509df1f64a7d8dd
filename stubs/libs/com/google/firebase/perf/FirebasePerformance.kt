/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry serves
 * here. Nothing is sent to Firebase: traces measure their time and keep their attributes in memory.
 */
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    /** Whether traces are collected; kept only, since nothing is sent. */
    var isPerformanceCollectionEnabled: Boolean = true

    /** A new trace with the name, not yet started. */
    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance

        /** Makes a trace with the name and starts it. */
        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).apply { start() }
    }
}

/** Stand-in for Firebase Performance's component registrar (firebase-perf, not served here). */
object FirebasePerfRegistrar {
    @JvmStatic
    fun providesFirebasePerformance(container: Any?): FirebasePerformance = FirebasePerformance.getInstance()
}
