/*
 * Stand-in for Firebase Performance's gauge manager (com.google.firebase:firebase-perf, not served here). No
 * gauges (CPU, memory) are collected.
 */
package com.google.firebase.perf.session.gauges

class GaugeManager private constructor() {
    companion object {
        private val instance = GaugeManager()

        @JvmStatic
        fun getInstance(): GaugeManager = instance
    }
}
